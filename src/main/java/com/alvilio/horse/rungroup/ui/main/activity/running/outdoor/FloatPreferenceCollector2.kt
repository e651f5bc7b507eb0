/*
 * Turns each emitted Preferences snapshot into the float stored under key and forwards it
 * downstream; a missing key forwards 0.0f, and a non-Preferences value throws ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceCollector2<T>(
    private val collector: FlowCollector<Float>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[floatPreferencesKey(key)] ?: 0.0f)
    }
}
