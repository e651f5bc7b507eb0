/*
 * Exposes one Boolean entry of a Preferences flow; each collect starts a new upstream collection
 * and routes every snapshot through BooleanPreferenceMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanPreferenceMapper(collector, key))
    }
}
