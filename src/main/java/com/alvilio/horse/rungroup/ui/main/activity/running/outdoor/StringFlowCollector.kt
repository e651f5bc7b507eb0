/*
 * Reads the String stored under key from each Preferences snapshot and emits it downstream, giving
 * exactly one output per input.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Preferences at runtime, or this cast throws ClassCastException.
        val preferences = value as Preferences
        // A missing key emits an empty string, so downstream always receives a non-null String.
        collector.emit(preferences[stringPreferencesKey(key)] ?: "")
    }
}
