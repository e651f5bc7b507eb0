/*
 * Exposes one Long preference as a Flow by collecting the source Preferences flow through a
 * LongPrefCollector, emitting once per snapshot, changed or not.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongPrefFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongPrefCollector(collector, key))
    }
}
