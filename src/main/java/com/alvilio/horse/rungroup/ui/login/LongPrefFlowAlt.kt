/*
 * Converts a preferences flow into longs by collecting u through LongPrefFlowAltCollector, which
 * reads the entry named s from each snapshot.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class LongPrefFlowAlt(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        u.collect(LongPrefFlowAltCollector(collector, s))
    }
}
