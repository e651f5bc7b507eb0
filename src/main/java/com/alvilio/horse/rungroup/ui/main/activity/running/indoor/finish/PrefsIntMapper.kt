/*
 * Emits the int stored under key for each Preferences snapshot received.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsIntMapper(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits 0, and snapshots where only other keys changed still emit.
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
