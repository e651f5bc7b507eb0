/*
 * Turns each emitted Preferences snapshot into the string stored under key and forwards it
 * downstream; a missing key forwards an empty string, and a non-Preferences value throws
 * ClassCastException.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceCollector3<T>(
    private val collector: FlowCollector<String>,
    private val key: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[stringPreferencesKey(key)] ?: "")
    }
}
