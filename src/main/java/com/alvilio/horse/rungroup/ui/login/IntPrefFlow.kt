/*
 * Wraps a preferences flow so collectors receive ints, as each upstream snapshot passes through
 * IntPrefFlowCollector, which reads the entry named s.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class IntPrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        u.collect(IntPrefFlowCollector(collector, s))
    }
}
