/*
 * Turns each Preferences snapshot passed to it into the String stored under one key, and forwards
 * that value downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class StringPrefCollector<T>(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be Preferences at run time, or the cast throws ClassCastException; a
        // missing key emits an empty string.
        collector.emit((value as Preferences)[stringPreferencesKey(key)] ?: "")
    }
}
