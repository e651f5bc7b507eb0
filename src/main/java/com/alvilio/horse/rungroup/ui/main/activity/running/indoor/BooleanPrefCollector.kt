/*
 * Turns each Preferences snapshot passed to it into the Boolean stored under one key, and hands
 * that value to the downstream collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPrefCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be Preferences at run time, or the cast throws ClassCastException; a
        // missing key emits false.
        collector.emit((value as Preferences)[booleanPreferencesKey(key)] ?: false)
    }
}
