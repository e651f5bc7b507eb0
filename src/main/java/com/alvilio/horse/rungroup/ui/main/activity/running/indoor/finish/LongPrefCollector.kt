/*
 * Reads the Long stored under key from each Preferences snapshot an upstream flow emits and
 * forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPrefCollector(
    private val downstream: FlowCollector<Long>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A snapshot without key sends 0L, so exactly one value goes downstream per snapshot.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
