/*
 * Forwards one String for each Preferences snapshot, read under the given key name.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceCollector(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry becomes the empty default, so the downstream collector never receives
        // null and cannot tell a missing entry from a stored empty value.
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
