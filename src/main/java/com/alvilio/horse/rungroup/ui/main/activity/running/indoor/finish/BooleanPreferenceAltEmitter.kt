/*
 * Converts each Preferences snapshot from an upstream flow into one Boolean for the wrapped
 * collector, and BooleanPreferenceFlowAlt creates one for each collect call.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceAltEmitter<T>(
private val collector: FlowCollector<Boolean>,
private val key: String
) : FlowCollector<T> {
override suspend fun emit(value: T) {
// Any T other than Preferences fails here with ClassCastException.
val prefs = value as Preferences
val booleanValue = prefs[booleanPreferencesKey(key)] ?: false // Default to false if not found
collector.emit(booleanValue)
}
}
