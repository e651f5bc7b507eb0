/*
 * Turns each Preferences snapshot into exactly one Float emission for the wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceMapper(private val collector: FlowCollector<Float>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives 0f; a change to another key re-emits the unchanged value.
        collector.emit(value[floatPreferencesKey(key)] ?: 0f)
    }
}
