/*
 * Turns each Preferences snapshot into one Int for a downstream collector, reading it under an Int
 * key named key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceIntCollector(private val collector : FlowCollector<Int>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0.
        collector.emit(value[intPreferencesKey(key)]?:0)
    }
}
