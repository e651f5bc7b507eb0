/*
 * Adapts a preferences flow to strings, where collecting it collects u and StringPrefFlowCollector
 * turns each snapshot into the value stored under s.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class StringPrefFlow(
    private val u: Flow<Preferences>,
    private val s: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        u.collect(StringPrefFlowCollector(collector, s))
    }
}
