/*
 * Turns each Preferences snapshot into exactly one Double emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceMapper(private val collector: FlowCollector<Double>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives 0.0; a change to another key re-emits the unchanged value.
        collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}
