/*
 * Turns each Preferences snapshot passed to it into the Long stored under one key, and forwards
 * that value downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class LongPrefCollector<T>(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be Preferences at run time, or the cast throws ClassCastException; a
        // missing key emits 0L.
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: 0L)
    }
}
