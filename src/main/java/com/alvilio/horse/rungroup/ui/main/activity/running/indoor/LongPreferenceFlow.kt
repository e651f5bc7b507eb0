/*
 * Projects a Preferences stream onto one Long value read under the given name. Collecting wraps
 * the caller in an adapter that converts each source snapshot as it arrives.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * desc   : Datastore专用Long数据流
 */
internal class LongPreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each call starts its own collection of the source.
        source.collect(LongPreferenceFlowCollector(collector, key))
    }

    private class LongPreferenceFlowCollector(
        private val collector: FlowCollector<Long>,
        private val key: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An absent key yields 0L, so unset and zero cannot be told apart.
            collector.emit(value[longPreferencesKey(key)] ?: 0L)
        }
    }
}
