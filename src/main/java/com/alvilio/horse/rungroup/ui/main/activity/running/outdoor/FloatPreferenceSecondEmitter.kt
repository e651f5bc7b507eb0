/*
 * Turns preference snapshots into Float values for a wrapped collector by reading the entry stored
 * under one key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class FloatPreferenceSecondEmitter<T>(
    private val c: FlowCollector<Float>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each incoming value must be a Preferences snapshot for the cast to succeed, and a
        // missing key is sent on as 0f.
        c.emit((value as Preferences)[floatPreferencesKey(key)] ?: 0f)
    }
}
