/*
 * Presents a Preferences flow as a Flow<Double> for one key, routing each collection through
 * PreferenceDoubleCollectorCopy, which emits 0.0 when the key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceDoubleFlowCopy(private val flow : Flow<Preferences>,private val key : String) : Flow<Double>{

    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(PreferenceDoubleCollectorCopy(collector, key))
    }
}
