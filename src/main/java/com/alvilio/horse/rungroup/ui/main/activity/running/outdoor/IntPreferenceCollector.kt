/*
 * Maps each preferences snapshot to the Int under the named key and forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector<T>(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An unset key and a stored 0 both emit 0, so downstream cannot tell them apart.
        val intValue = preferences[intPreferencesKey(key)] ?: 0
        collector.emit(intValue)
    }
}
