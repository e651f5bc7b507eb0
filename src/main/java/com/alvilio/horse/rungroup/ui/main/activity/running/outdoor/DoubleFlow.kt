/*
 * Exposes one Double setting from a stream of DataStore Preferences snapshots by passing each
 * snapshot through a DoubleFlowCollector bound to key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // Each call to collect starts its own collection of source, so collectors share no state.
        source.collect(DoubleFlowCollector(collector, key))
    }
}
