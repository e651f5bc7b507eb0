/*
 * Gives the same Float view as FloatPreferenceFlow, but each collect routes snapshots through a
 * new FloatPreferenceAltEmitter.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlowAlt(
private val dataStore: Flow<Preferences>,
private val key: String
) : Flow<Float> {
override suspend fun collect(collector: FlowCollector<Float>) =
dataStore.collect(FloatPreferenceAltEmitter(collector, key))
}
