/*
 * Gives the same Double view of dataStore as DoublePreferenceFlow, but each collection wraps the
 * caller's collector in DoublePreferenceAltEmitter.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlowAlt(
private val dataStore: Flow<Preferences>,
private val key: String
) : Flow<Double> {
override suspend fun collect(collector: FlowCollector<Double>) =
dataStore.collect(DoublePreferenceAltEmitter(collector, key))
}
