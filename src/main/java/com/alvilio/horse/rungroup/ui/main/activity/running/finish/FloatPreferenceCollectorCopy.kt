/*
 * Collector that reads one Float key from each incoming Preferences snapshot and forwards it, or
 * 0F when absent, to the wrapped downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceCollectorCopy(private val downstream: FlowCollector<Float>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[floatPreferencesKey(key)] ?: 0F)
    }
}
