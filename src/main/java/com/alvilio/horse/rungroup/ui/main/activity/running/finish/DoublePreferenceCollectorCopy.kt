/*
 * Collector that reads one Double key from each incoming Preferences snapshot and forwards it, or
 * 0.0 when absent, to the wrapped downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollectorCopy(private val downstream: FlowCollector<Double>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}
