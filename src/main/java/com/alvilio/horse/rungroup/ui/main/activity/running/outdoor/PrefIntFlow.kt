/*
 * Presents one int preference as a Flow, collecting the source Preferences flow through
 * PrefIntCollector on every collect call.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefIntFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PrefIntCollector(collector, key))
    }
}
