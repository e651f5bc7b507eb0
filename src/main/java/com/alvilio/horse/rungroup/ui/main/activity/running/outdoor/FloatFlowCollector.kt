/*
 * Reads the Float stored under key from each Preferences snapshot and emits it downstream, giving
 * exactly one output per input.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowCollector<T>(
    private val collector: FlowCollector<Float>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Preferences at runtime, or this cast throws ClassCastException.
        val preferences = value as Preferences
        // A missing key yields 0.0f, so consumers cannot tell an unset value from a stored zero.
        val floatValue = preferences[floatPreferencesKey(key)] ?: 0.0f
        collector.emit(floatValue)
    }
}
