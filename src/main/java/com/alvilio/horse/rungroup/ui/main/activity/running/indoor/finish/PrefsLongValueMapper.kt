/*
 * Emits the long under key from each Preferences snapshot, reading it with the same long key type
 * as PrefsLongMapper.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsLongValueMapper(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry emits 0L.
        collector.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
