/*
 * Works like BooleanPreferenceFlow but goes through BooleanPreferenceAltEmitter; each collect
 * starts its own upstream collection with a fresh emitter.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlowAlt(
private val dataStore: Flow<Preferences>,
private val key: String
) : Flow<Boolean> {
override suspend fun collect(collector: FlowCollector<Boolean>) =
dataStore.collect(BooleanPreferenceAltEmitter(collector, key))
}
