/*
 * Turns preference snapshots into Double values for a wrapped collector by reading the entry
 * stored under one key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class DoublePreferenceEmitter<T>(
    private val c: FlowCollector<Double>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each incoming value must be a Preferences snapshot for the cast to succeed, and a
        // missing key is sent on as 0.0.
        c.emit((value as Preferences)[doublePreferencesKey(key)] ?: 0.0)
    }
}
