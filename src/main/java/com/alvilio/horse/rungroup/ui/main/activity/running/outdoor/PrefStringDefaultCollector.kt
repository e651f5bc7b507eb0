/*
 * Reads the string entry for the key from every Preferences value received and forwards it, or an
 * empty string if it is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefStringDefaultCollector<T>(
    private val collector: FlowCollector<String>,
    private val key:String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value is not Preferences.
        collector.emit((value as Preferences)[stringPreferencesKey(key)] ?: "")
    }
}
