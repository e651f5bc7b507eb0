/*
 * Turns a Preferences flow into a Double flow: each collect call collects upstream once through
 * DoublePreferenceCollectorAlt, which emits 0.0 when the key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlowAlt(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(DoublePreferenceCollectorAlt(collector, key))
    }
}
