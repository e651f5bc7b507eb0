/*
 * Exposes one key of a Preferences stream as Flow<Float>, handing every snapshot to the
 * FlowCollector<Float> flowCollect overload.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.floatPreferenceFlow(key: String): Flow<Float> {
    return FloatPreferenceFlowImpl(this, key)
}

/**
 * Holds only the upstream flow and the key, so a single instance can be collected any number of
 * times.
 */
private class FloatPreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }
}
