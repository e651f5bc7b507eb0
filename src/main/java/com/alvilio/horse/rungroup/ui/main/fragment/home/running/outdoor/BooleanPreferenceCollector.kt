/*
 * Turns each DataStore Preferences snapshot into the Boolean stored under key and emits it
 * downstream, so the caller gets one value per snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollector(collector: FlowCollector<Boolean>, key: String) :
    FlowCollector<Preferences> {
    private val collector = collector
    private val key = key
    override suspend fun emit(value: Preferences) {
        // If the key is missing, false is emitted.
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
