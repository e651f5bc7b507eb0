/*
 * Pulls the Float stored under key out of each Preferences snapshot and re-emits it;
 * FloatPreferenceFlowAlt builds it.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceAltEmitter<T>(
private val collector: FlowCollector<Float>,
private val key: String
) : FlowCollector<T> {
override suspend fun emit(value: T) {
// A non-Preferences upstream value raises ClassCastException here.
val prefs = value as Preferences
val floatValue = prefs[floatPreferencesKey(key)] ?: 0.0f // Default to 0.0f if not found
collector.emit(floatValue)
}
}
