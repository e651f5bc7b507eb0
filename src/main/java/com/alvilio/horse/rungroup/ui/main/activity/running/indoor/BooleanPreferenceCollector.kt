/*
 * Forwards one Boolean for each Preferences snapshot, read under the given key name.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry becomes false, so the downstream collector never receives null.
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
