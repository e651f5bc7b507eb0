/*
 * Exposes one key of a Preferences stream as Flow<Int>. Each upstream snapshot yields exactly one
 * emission through flowCollect, even when this key is unchanged, and a missing key yields 0.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.intPreferenceFlow(key: String): Flow<Int> {
    return IntPreferenceFlowImpl(this, key)
}

private class IntPreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }
}
