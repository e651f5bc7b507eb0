/*
 * Exposes one Float entry of a Preferences flow; each collect starts a new upstream collection,
 * mapped by FloatPreferenceMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(FloatPreferenceMapper(collector, key))
    }
}
