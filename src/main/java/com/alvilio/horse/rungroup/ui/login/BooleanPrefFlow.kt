/*
 * Turns a stream of preferences snapshots into a stream of booleans by collecting the upstream
 * flow through a BooleanPrefFlowCollector keyed by s.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class BooleanPrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        u.collect(BooleanPrefFlowCollector(collector, s))
    }
}
