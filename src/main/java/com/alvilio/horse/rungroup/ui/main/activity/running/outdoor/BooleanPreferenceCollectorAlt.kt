/*
 * Converts every preferences snapshot it receives into a Boolean for the wrapped collector,
 * substituting false when the named boolean key has no value.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollectorAlt<T>(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Anything other than Preferences makes this cast throw ClassCastException.
        val preferences = value as Preferences
        val boolValue = preferences[booleanPreferencesKey(key)] ?: false
        collector.emit(boolValue)
    }
}
