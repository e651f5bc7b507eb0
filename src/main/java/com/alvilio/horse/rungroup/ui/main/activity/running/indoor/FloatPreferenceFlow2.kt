/*
 * Narrows a Preferences stream to a single Float entry. collect forwards source snapshots through
 * a private adapter, which looks up the key and emits the result.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Float数据流
 */
internal class FloatPreferenceFlow2(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(FloatPreferenceFlowCollector(collector, key))
    }

    private class FloatPreferenceFlowCollector(
        private val collector: FlowCollector<Float>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The key object is rebuilt for each snapshot, and an absent entry becomes 0.0f.
            collector.emit(value[floatPreferencesKey(key)] ?: 0.0f)
        }
    }
}
