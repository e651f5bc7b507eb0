/*
 * Reads the Long stored under key from each Preferences snapshot an upstream flow emits and passes
 * it to the downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class MappedLongPrefCollector(
    private val downstream: FlowCollector<Long>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A snapshot without key sends 0L; the stored value is passed on unchanged otherwise.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
