/*
 * Forwards the String under one key from each Preferences snapshot and never emits null.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class NullableStringPrefCollector(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<Preferences> {
    /**
     * A missing key becomes an empty string, which fits the non-null String type of the collector.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
