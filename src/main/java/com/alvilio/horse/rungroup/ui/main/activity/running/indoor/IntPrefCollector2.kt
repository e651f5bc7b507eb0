/*
 * Forwards the Int stored under one key from each Preferences snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPrefCollector2(
    private val collector: FlowCollector<Int>,
    private val key: String,
) : FlowCollector<Preferences> {
    /**
     * A missing key is sent as 0, with one emission per snapshot even when the value has not
     * changed.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
