/*
 * Exposes one boolean preference as a Flow: each collect call collects the source Preferences flow
 * through a PrefBooleanCollector bound to the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefBooleanFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PrefBooleanCollector(collector, key))
    }
}
