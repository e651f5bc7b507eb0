/*
 * Turns a stream of Preferences snapshots into a stream of one Boolean read by name. Each
 * collection subscribes to the source anew and maps every snapshot in order.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Boolean数据流
 */
internal class BooleanPreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until the source completes or the caller is cancelled.
        source.collect(BooleanPreferenceFlowCollector(collector, key))
    }

    private class BooleanPreferenceFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An absent key yields false, and repeated equal values are passed on without
            // filtering.
            collector.emit(value[booleanPreferencesKey(key)] ?: false)
        }
    }
}
