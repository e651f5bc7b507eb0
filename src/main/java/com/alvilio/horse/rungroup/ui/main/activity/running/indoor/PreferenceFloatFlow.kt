/*
 * Presents a Preferences flow as a Flow<Float> for one key, wrapping each new collector in a
 * PreferenceFloatCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFloatFlow(private val flow : Flow<Preferences>,private val key : String) : Flow<Float>{

    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(PreferenceFloatCollector(collector, key))
    }
}
