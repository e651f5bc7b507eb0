/*
 * Maps each Preferences snapshot to the Int stored under a string key and forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector2(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits 0, the same value as a stored zero.
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }

}
