/*
 * Exposes one String preference as a Flow by collecting the source Preferences flow through a
 * StringPrefCollector, emitting once per snapshot, changed or not.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringPrefFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringPrefCollector(collector, key))
    }
}
