/*
 * Forwards, for every incoming preferences snapshot, the String stored under the named key to the
 * wrapped collector, or an empty string when absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceCollectorAlt<T>(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Downstream receives a non-null String even when the key was never written.
        val stringValue = preferences[stringPreferencesKey(key)] ?: ""
        collector.emit(stringValue)
    }
}
