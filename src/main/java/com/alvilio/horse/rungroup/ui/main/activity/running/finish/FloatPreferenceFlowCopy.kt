/*
 * Float flow over a Preferences flow; every collect call starts a new upstream collection routed
 * through FloatPreferenceCollectorCopy, turning missing keys into 0F.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlowCopy(private val upstream: Flow<Preferences>, private val key: String) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        return upstream.collect(FloatPreferenceCollectorCopy(collector, key))
    }
}
