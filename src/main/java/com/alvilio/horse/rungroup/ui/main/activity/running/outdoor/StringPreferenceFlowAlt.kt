/*
 * Exposes a preferences flow as a String flow; each collect call collects the source and routes
 * every snapshot through StringPreferenceCollectorAlt to the caller.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlowAlt(private val source: Flow<Preferences>, private val key: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringPreferenceCollectorAlt(collector, key))
    }
}
