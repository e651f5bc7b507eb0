/*
 * Presents one string preference as a Flow; collecting it runs the source Preferences flow through
 * a PrefStringDefaultCollector bound to the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefStringDefaultFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PrefStringDefaultCollector(collector, key))
    }
}
