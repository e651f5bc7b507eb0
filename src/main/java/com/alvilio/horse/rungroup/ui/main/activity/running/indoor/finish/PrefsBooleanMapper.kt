/*
 * Forwards the boolean stored under key from each Preferences snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsBooleanMapper(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry emits false, and each snapshot emits even if this key did not change.
        collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
