/*
 * Maps each DataStore Preferences snapshot to a Boolean for one key; the flowCollect overload for
 * FlowCollector<Boolean> decides which value is emitted.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.booleanPreferenceFlow(key: String): Flow<Boolean> {
    return BooleanPreferenceFlowImpl(this, key)
}

private class BooleanPreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<Boolean> {

    /**
     * The flow is cold: every call to collect starts its own collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }
}
