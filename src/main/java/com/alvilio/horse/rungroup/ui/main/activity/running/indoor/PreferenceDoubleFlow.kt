/*
 * Presents a Preferences flow as a Flow<Double> for one key, wrapping each new collector in a
 * PreferenceDoubleCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceDoubleFlow(private val flow : Flow<Preferences>,private val key : String) : Flow<Double>{

    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(PreferenceDoubleCollector(collector, key))
    }
}
