/*
 * Exposes one String entry of a Preferences flow; each collect starts a new upstream collection,
 * mapped by StringPreferenceMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringPreferenceMapper(collector, key))
    }
}
