/*
 * Maps each Preferences snapshot to the Boolean stored under a string key and forwards it to the
 * wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollector2(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits false, so downstream gets exactly one non-null value per snapshot.
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }

}
