/*
 * Presents a Preferences flow as a Flow<Float>; every collect call collects the source again
 * through a FloatPreferenceCollector made from the downstream collector and the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlow3(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(FloatPreferenceCollector(collector, key))
    }
}
