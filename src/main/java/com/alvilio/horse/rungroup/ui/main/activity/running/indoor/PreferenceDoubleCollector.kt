/*
 * Turns each Preferences snapshot into one Double for a downstream collector, reading it under a
 * Double key named key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceDoubleCollector(private val collector : FlowCollector<Double>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0.0.
        collector.emit(value[doublePreferencesKey(key)]?: 0.0)
    }
}
