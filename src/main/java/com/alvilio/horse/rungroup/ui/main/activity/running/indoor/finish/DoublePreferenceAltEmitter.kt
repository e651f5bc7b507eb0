/*
 * Reads the Double under key from each emitted Preferences snapshot and passes it downstream;
 * DoublePreferenceFlowAlt supplies the instance.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceAltEmitter<T>(
private val collector: FlowCollector<Double>,
private val key: String
) : FlowCollector<T> {
override suspend fun emit(value: T) {
// Throws ClassCastException if the upstream emits anything but Preferences.
val prefs = value as Preferences
val doubleValue = prefs[doublePreferencesKey(key)] ?: 0.0 // Default to 0.0 if not found
collector.emit(doubleValue)
}
}
