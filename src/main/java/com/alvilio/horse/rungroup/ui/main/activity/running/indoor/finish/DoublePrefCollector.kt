/*
 * Reads the Double stored under key from each Preferences snapshot an upstream flow emits and
 * passes it to the downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePrefCollector(
    private val downstream: FlowCollector<Double>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A snapshot without key sends 0.0, so exactly one value goes downstream per snapshot.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}
