/*
 * Double flow over a Preferences flow; every collect call starts a new upstream collection routed
 * through DoublePreferenceCollectorCopy, turning missing keys into 0.0.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlowCopy(private val upstream: Flow<Preferences>, private val key: String) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        return upstream.collect(DoublePreferenceCollectorCopy(collector, key))
    }
}
