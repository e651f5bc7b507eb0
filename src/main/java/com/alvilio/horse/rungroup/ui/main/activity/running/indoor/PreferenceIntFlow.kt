/*
 * Presents a Preferences flow as a Flow<Int> for one key, wrapping each new collector in a
 * PreferenceIntCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceIntFlow(private val flow : Flow<Preferences>,private val key : String) : Flow<Int>{

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PreferenceIntCollector(collector, key))
    }
}
