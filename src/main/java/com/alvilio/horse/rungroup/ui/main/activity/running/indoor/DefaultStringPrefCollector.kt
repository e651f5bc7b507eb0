/*
 * Forwards the String stored under one key from each Preferences snapshot downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DefaultStringPrefCollector(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<Preferences> {
    /**
     * A missing key is sent as an empty string, so it looks the same as a stored empty value.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
