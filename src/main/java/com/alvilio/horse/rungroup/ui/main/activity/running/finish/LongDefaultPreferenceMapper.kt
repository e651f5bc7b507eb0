/*
 * Turns each Preferences snapshot into exactly one Long emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongDefaultPreferenceMapper(
    private val collector: FlowCollector<Long>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives 0L; a change to another key re-emits the unchanged value.
        collector.emit(value[longPreferencesKey(key)] ?: 0L)
    }
}
