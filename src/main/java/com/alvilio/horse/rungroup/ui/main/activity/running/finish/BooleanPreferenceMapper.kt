/*
 * Turns each Preferences snapshot into exactly one Boolean emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceMapper(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives false; nothing is deduplicated, so a change to another key re-emits
        // the same value.
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
