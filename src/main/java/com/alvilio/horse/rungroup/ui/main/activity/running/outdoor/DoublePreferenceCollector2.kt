/*
 * Turns each emitted Preferences snapshot into the double stored under key and forwards it
 * downstream; a missing key forwards 0.0, and a non-Preferences value throws ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollector2<T>(
    private val collector: FlowCollector<Double>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[doublePreferencesKey(key)] ?: 0.0)
    }
}
