/*
 * Maps each Preferences snapshot to the Long stored under a string key and forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceCollector2(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits 0L, so downstream never sees null.
        collector.emit(value[longPreferencesKey(key)] ?: 0L)
    }

}
