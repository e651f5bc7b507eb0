/*
 * Exposes a single long preference as a Flow; each collector starts its own collection of the
 * source through PrefLongCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefLongFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(PrefLongCollector(collector, key))
    }
}
