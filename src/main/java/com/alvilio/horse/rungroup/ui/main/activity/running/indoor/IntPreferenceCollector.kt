/*
 * Forwards one Int for each Preferences snapshot, read under the given key name.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry becomes 0, so the downstream collector never receives null and cannot
        // tell a missing entry from a stored zero.
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
