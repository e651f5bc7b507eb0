/*
 * Turns each Preferences snapshot into one Long for a downstream collector, reading it under a
 * Long key named key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceLongCollector(private val collector : FlowCollector<Long>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // The literal 0 is typed as Long here, so an absent entry emits 0L.
        collector.emit(value[longPreferencesKey(key)]?:0)
    }
}
