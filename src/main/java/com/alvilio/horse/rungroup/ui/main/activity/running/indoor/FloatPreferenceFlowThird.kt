/*
 * Presents a single Float entry of the Preferences source as a Flow. Each snapshot goes through
 * the adapter, which looks up the key and forwards the value.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Float数据流
 */
internal class FloatPreferenceFlowThird(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // The adapter is created per collection, so concurrent collectors do not share state.
        source.collect(FloatPreferenceFlowThirdCollector(collector, key))
    }

    private class FloatPreferenceFlowThirdCollector(
        private val collector: FlowCollector<Float>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits 0.0f when the snapshot has no entry under this name.
            collector.emit(value[floatPreferencesKey(key)] ?: 0.0f)
        }
    }
}
