/*
 * Turns each Preferences snapshot into one String for a downstream collector, reading it under a
 * String key named key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringCollector(private val collector : FlowCollector<String>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent entry emits an empty string rather than null.
        collector.emit(value[stringPreferencesKey(key)]?:"")
    }
}
