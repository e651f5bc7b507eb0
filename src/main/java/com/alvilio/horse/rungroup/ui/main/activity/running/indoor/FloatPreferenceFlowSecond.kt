/*
 * Reads one Float preference out of every snapshot of the source and emits it. A new source
 * collection starts each time this Flow is collected.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Float数据流
 */
internal class FloatPreferenceFlowSecond(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // Failures from the source or from the downstream collector propagate out of this call.
        source.collect(FloatPreferenceFlowSecondCollector(collector, key))
    }

    private class FloatPreferenceFlowSecondCollector(
        private val collector: FlowCollector<Float>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key gives 0.0f, and unchanged values are still emitted again.
            collector.emit(value[floatPreferencesKey(key)] ?: 0.0f)
        }
    }
}
