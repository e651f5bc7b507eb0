/*
 * Reads the String stored under key from each Preferences snapshot an upstream flow emits and
 * passes it to the downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPrefCollector(
    private val downstream: FlowCollector<String>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A snapshot without key sends an empty string, so downstream never receives null.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
