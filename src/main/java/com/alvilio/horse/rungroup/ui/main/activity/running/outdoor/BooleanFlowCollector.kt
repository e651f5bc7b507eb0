/*
 * Reads the Boolean stored under key from each Preferences snapshot and emits it downstream,
 * giving exactly one output per input.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Preferences at runtime, or this cast throws ClassCastException.
        val preferences = value as Preferences
        // A missing key yields false, so an empty snapshot emits false rather than skipping.
        val booleanValue = preferences[booleanPreferencesKey(key)] ?: false
        collector.emit(booleanValue)
    }
}
