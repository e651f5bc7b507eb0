/*
 * Reads the Int stored under key from each Preferences snapshot an upstream flow emits and
 * forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPrefCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A snapshot without key sends 0, so exactly one value goes downstream per snapshot.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
