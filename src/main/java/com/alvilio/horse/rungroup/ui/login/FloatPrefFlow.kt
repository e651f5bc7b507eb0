/*
 * Exposes a preferences flow as a float flow, where collecting it collects u and routes every
 * snapshot through a FloatPrefFlowCollector for key s.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class FloatPrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        u.collect(FloatPrefFlowCollector(collector, s))
    }
}
