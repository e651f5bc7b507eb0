/*
 * Forwards one Double for each Preferences snapshot, read under the given key name.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollectorAlt(
    private val collector: FlowCollector<Double>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry becomes 0.0, so the downstream collector never receives null and cannot
        // tell a missing entry from a stored zero.
        collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}
