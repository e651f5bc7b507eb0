/*
 * Turns a Preferences flow into a Double flow: each collect call collects upstream once through
 * DoublePreferenceCollector, emitting 0.0 for a missing key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow2(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(DoublePreferenceCollector(collector, key))
    }
}
