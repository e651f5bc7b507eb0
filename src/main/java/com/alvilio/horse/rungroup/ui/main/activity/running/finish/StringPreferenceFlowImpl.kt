/*
 * Wraps a Preferences stream as Flow<String> for a single key. Every snapshot is passed to the
 * FlowCollector<String> flowCollect overload, and each collect starts upstream collection afresh.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Preferences>.stringPreferenceFlow(key: String): Flow<String> {
    return StringPreferenceFlowImpl(this, key)
}

private class StringPreferenceFlowImpl(val flow: Flow<Preferences>, val key: String) :
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            collector.flowCollect(it, key)
        }
    }

}
