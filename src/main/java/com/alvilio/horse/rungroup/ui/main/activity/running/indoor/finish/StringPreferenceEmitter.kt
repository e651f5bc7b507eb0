/*
 * Extracts the String under key from every Preferences snapshot and sends it to the collector that
 * StringPreferenceFlow supplies.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceEmitter<T>(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values that are not Preferences throw ClassCastException on this cast.
        val prefs = value as Preferences
        val stringValue = prefs[stringPreferencesKey(key)] ?: "" // Default to empty string if not found
        collector.emit(stringValue)
    }
}
