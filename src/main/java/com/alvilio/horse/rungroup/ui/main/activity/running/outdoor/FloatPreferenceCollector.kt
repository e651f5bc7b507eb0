/*
 * Maps each Preferences snapshot to the Float stored under a string key and forwards it
 * downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceCollector(
    private val collector: FlowCollector<Float>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits 0.0f, so downstream always gets a non-null Float.
        collector.emit(value[floatPreferencesKey(key)] ?: 0.0f)
    }

}
