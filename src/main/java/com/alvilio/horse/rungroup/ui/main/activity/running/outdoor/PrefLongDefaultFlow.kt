/*
 * Serves one long preference as a Flow by collecting the source Preferences flow through a
 * PrefLongDefaultCollector on each collect.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefLongDefaultFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(PrefLongDefaultCollector(collector, key))
    }
}
