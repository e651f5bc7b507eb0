/*
 * Exposes one Float setting from a Preferences stream through FloatFlowAltCollector, which reads
 * key with a 0.0f default.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowAlt(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each call to collect starts its own collection of source, so collectors share no state.
        source.collect(FloatFlowAltCollector(collector, key))
    }
}
