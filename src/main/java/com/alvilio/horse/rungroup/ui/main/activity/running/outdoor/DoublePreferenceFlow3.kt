/*
 * Presents a Preferences flow as a Flow<Double>; every collect call collects the source again
 * through a DoublePreferenceCollector made from the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow3(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(DoublePreferenceCollector(collector, key))
    }
}
