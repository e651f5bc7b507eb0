/*
 * Turns a Preferences flow into a Double flow. Each collect call starts its own upstream
 * collection and emits one value for every snapshot through DoublePreferenceCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow3(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(DoublePreferenceCollector(collector, key))
    }
}
