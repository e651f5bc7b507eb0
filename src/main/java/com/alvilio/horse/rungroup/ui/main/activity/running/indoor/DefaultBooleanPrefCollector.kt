/*
 * Turns each Preferences snapshot into the Boolean stored under one key and sends it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DefaultBooleanPrefCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<Preferences> {
    /**
     * A missing key yields false, and the key object is rebuilt for every snapshot.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
