/*
 * Exposes one Double preference as its own Flow. It wraps every collector in an adapter that reads
 * the key from each snapshot the source emits.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Double数据流
 */
internal class DoublePreferenceFlowSecond(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        // Nothing is read until this call, and every emission passes through the adapter in source
        // order.
        source.collect(DoublePreferenceFlowSecondCollector(collector, key))
    }

    private class DoublePreferenceFlowSecondCollector(
        private val collector: FlowCollector<Double>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Falls back to 0.0 when the name is absent.
            collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
        }
    }
}
