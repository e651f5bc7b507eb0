/*
 * Double flow over a Preferences flow: collecting it collects the upstream, and each snapshot
 * passes through DoublePreferenceCollector, so missing keys arrive as 0.0.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow2(private val upstream: Flow<Preferences>, private val key: String) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        return upstream.collect(DoublePreferenceCollector(collector, key))
    }
}
