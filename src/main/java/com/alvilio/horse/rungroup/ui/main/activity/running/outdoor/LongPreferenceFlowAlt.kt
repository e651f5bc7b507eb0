/*
 * Presents a preferences flow as a Long flow; each collect call collects the source, routing every
 * snapshot through LongPreferenceCollectorAlt to the caller's collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlowAlt(private val source: Flow<Preferences>, private val key: String) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(LongPreferenceCollectorAlt(collector, key))
    }
}
