/*
 * Extracts the long stored under the key from each incoming Preferences snapshot and emits it, or
 * 0L if the key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefLongDefaultCollector<T>(
    private val collector: FlowCollector<Long>,
    private val key:String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: 0L)
    }
}
