/*
 * Exposes a preferences flow as a Boolean flow; each call to collect collects the source and
 * passes every snapshot through BooleanPreferenceCollectorAlt to the caller's collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlowAlt(private val source: Flow<Preferences>, private val key: String) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPreferenceCollectorAlt(collector, key))
    }
}
