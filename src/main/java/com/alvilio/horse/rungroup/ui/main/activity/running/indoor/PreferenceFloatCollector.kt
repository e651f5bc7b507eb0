/*
 * Turns each Preferences snapshot into one Float for a downstream collector, reading it under a
 * Float key named key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFloatCollector(private val collector : FlowCollector<Float>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0.0f.
        collector.emit(value[floatPreferencesKey(key)]?:0.0f)
    }
}
