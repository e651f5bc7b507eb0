/*
 * Maps each DataStore Preferences snapshot to a Double for one key through the
 * FlowCollector<Double> flowCollect overload.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.doublePreferenceFlow(key: String): Flow<Double> {
    return DoublePreferenceFlowImpl(this, key)
}

private class DoublePreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<Double> {

    /**
     * Each collector gets its own upstream collection, and no values are cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }
}
