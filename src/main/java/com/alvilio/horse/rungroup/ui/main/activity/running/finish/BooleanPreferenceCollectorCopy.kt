/*
 * Collector that reads one Boolean key from each incoming Preferences snapshot and forwards it, or
 * false when absent, to the wrapped downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollectorCopy(private val downstream: FlowCollector<Boolean>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
