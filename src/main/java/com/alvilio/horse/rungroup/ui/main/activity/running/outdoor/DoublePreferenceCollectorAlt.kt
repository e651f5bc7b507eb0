/*
 * For each Preferences snapshot, forwards the Double stored under the given key name to the
 * wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollectorAlt(
    private val collector: FlowCollector<Double>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A snapshot without the key yields 0.0, so downstream never receives null.
        collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }

}
