package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a new collection of flow, passing every Preferences through
 * LongPreferenceMapper.
 */
class LongKeyPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongPreferenceMapper(collector, key))
    }
}
