/*
 * Maps each Preferences snapshot from the source to the Double stored under the given name. The
 * result is a cold Flow that collects the source again for every collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Double数据流
 */
internal class DoublePreferenceFlow2(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        source.collect(DoublePreferenceFlowCollector(collector, key))
    }

    private class DoublePreferenceFlowCollector(
        private val collector: FlowCollector<Double>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing entry gives 0.0, so a stored zero and an unset value look the same
            // downstream.
            collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
        }
    }
}
