/*
 * Reads the Long under the named key from each preferences snapshot and forwards it downstream, so
 * each source emission yields one Long.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceCollector<T>(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Unset keys emit 0L, which looks the same as a stored zero.
        val longValue = preferences[longPreferencesKey(key)] ?: 0L
        collector.emit(longValue)
    }
}
