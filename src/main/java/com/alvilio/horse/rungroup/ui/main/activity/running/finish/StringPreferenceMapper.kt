/*
 * Turns each Preferences snapshot into exactly one String emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceMapper(
    private val collector: FlowCollector<String>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives an empty string; a change to another key re-emits the unchanged
        // value.
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
