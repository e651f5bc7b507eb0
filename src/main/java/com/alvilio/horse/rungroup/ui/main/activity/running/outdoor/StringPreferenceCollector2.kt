/*
 * Maps each Preferences snapshot to the String stored under a string key and forwards it
 * downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceCollector2(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits an empty string, which downstream cannot tell apart from a stored
        // empty value.
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }

}
