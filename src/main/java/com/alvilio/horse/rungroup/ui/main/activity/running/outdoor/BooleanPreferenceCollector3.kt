/*
 * Turns each emitted Preferences snapshot into the boolean stored under key and forwards it
 * downstream; a missing key forwards false, and a non-Preferences value throws ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollector3<T>(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[booleanPreferencesKey(key)] ?: false)
    }
}
