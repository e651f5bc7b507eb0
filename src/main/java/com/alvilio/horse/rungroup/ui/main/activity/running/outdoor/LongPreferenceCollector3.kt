/*
 * Turns each emitted Preferences snapshot into the long stored under key and forwards it
 * downstream; a missing key forwards 0L, and a non-Preferences value throws ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceCollector3<T>(
    private val collector: FlowCollector<Long>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: 0L)
    }
}
