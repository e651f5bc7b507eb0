/*
 * Exposes one Boolean preference as a Flow by collecting the source Preferences flow through a
 * BooleanPrefCollector, so every snapshot yields one emission, changed or not.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPrefFlow(private val flow: Flow<Preferences>, private val key: String) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanPrefCollector(collector, key))
    }
}
