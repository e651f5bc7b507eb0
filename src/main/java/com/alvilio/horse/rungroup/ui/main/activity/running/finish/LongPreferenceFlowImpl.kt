/*
 * Exposes one key of a Preferences stream as Flow<Long>. Each upstream snapshot yields exactly one
 * emission through flowCollect, repeating the value when only other keys change, and 0 when the
 * key is missing.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.longPreferenceFlow(key: String): Flow<Long> {
    return LongPreferenceFlowImpl(this, key)
}

private class LongPreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }
}
