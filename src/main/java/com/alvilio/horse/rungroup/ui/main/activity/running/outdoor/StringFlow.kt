/*
 * Exposes one String setting from a stream of DataStore Preferences snapshots by passing each
 * snapshot through a StringFlowCollector bound to key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each call to collect starts its own collection of source, so collectors share no state.
        source.collect(StringFlowCollector(collector, key))
    }
}
