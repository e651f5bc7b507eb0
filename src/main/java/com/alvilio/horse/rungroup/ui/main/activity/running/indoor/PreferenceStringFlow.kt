/*
 * Presents a Preferences flow as a Flow<String> for one key, wrapping each new collector in a
 * PreferenceStringCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringFlow(private val flow : Flow<Preferences>,private val key : String) : Flow<String>{

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PreferenceStringCollector(collector, key))
    }
}
