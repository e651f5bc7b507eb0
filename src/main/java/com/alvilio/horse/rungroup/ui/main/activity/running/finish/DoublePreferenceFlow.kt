/*
 * Exposes one Double entry of a Preferences flow; each collect starts a new upstream collection,
 * mapped by DoublePreferenceMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(DoublePreferenceMapper(collector, key))
    }
}
