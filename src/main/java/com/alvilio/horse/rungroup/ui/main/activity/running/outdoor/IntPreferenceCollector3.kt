/*
 * Turns each emitted Preferences snapshot into the int stored under key and forwards it
 * downstream; a missing key forwards 0, and a non-Preferences value throws ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector3<T>(
    private val collector: FlowCollector<Int>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[intPreferencesKey(key)] ?: 0)
    }
}
