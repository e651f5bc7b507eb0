/*
 * Reads the Double stored under key from each Preferences snapshot and emits it downstream, giving
 * exactly one output per input.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleFlowCollector<T>(
    private val collector: FlowCollector<Double>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Preferences at runtime, or this cast throws ClassCastException.
        val preferences = value as Preferences
        // A missing key yields 0.0, so consumers cannot tell an unset value from a stored zero.
        val doubleValue = preferences[doublePreferencesKey(key)] ?: 0.0
        collector.emit(doubleValue)
    }
}
