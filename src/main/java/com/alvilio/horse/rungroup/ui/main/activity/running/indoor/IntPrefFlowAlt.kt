/*
 * Exposes one Int preference as a Flow by collecting the source Preferences flow through an
 * IntPrefCollectorAlt, emitting once per snapshot, changed or not.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntPrefFlowAlt(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(IntPrefCollectorAlt(collector, key))
    }
}
