/*
 * Adapts a preferences flow into a flow of doubles, and each collect starts a fresh collection of
 * the upstream wrapped in DoublePrefFlowCollector.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class DoublePrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        u.collect(DoublePrefFlowCollector(collector, s))
    }
}
