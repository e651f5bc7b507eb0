/*
 * Presents a Preferences flow as a Flow<Double>; every collect call collects the source again
 * through a DoublePreferenceFlowAltCollector, so an absent key reaches the downstream collector as
 * 0.0.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlowAlt2(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(DoublePreferenceFlowAltCollector(collector, key))
    }
}
