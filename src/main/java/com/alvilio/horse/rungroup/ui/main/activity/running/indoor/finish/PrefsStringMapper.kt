/*
 * Emits the string stored under key for each Preferences snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsStringMapper(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry emits an empty string, the same as a stored empty value.
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
