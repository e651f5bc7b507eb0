/*
 * Presents a preferences flow as a long flow by collecting u and handing every snapshot to a
 * LongPrefFlowCollector built for key s.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class LongPrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        u.collect(LongPrefFlowCollector(collector, s))
    }
}
