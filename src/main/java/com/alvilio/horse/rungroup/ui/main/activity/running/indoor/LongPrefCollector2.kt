/*
 * Forwards the Long stored under one key from each Preferences snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPrefCollector2(
    private val collector: FlowCollector<Long>,
    private val key: String
): FlowCollector<Preferences> {
    /**
     * A missing key is sent as 0L, and nothing removes duplicates, so repeated values pass
     * through.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
