/*
 * Turns each Preferences snapshot into exactly one Int emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceMapper(private val collector: FlowCollector<Int>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives 0, so a stored 0 and an absent key look the same.
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
