/*
 * Exposes one Long entry of a Preferences flow; each collect starts a new upstream collection,
 * mapped by LongPreferenceMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongPreferenceMapper(collector, key))
    }
}
