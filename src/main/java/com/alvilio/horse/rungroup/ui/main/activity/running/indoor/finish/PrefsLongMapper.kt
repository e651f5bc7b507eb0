/*
 * Emits the long stored under key for every Preferences snapshot received.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsLongMapper(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0L, so a missing entry and a stored zero cannot be told apart.
        collector.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
