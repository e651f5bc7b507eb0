/*
 * Boolean flow over a Preferences flow; every collect call starts a new upstream collection routed
 * through BooleanPreferenceCollectorCopy, which turns missing keys into false.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlowCopy(private val upstream: Flow<Preferences>, private val key: String) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(BooleanPreferenceCollectorCopy(collector, key))
    }
}
