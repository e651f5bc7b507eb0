/*
 * Presents a preferences flow as an Int flow; each collect call collects the source and routes
 * every snapshot through IntPreferenceCollector to the caller.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow2(private val source: Flow<Preferences>, private val key: String) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntPreferenceCollector(collector, key))
    }
}
