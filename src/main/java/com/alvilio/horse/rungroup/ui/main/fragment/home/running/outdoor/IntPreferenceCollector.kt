/*
 * Passes each Preferences snapshot downstream as the Int stored under key, one emission per
 * snapshot received.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector(collector: FlowCollector<Int>, key: String) : FlowCollector<Preferences> {
    private val collector = collector
    private val key = key
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0, so an unset key and a stored zero look the same downstream.
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
