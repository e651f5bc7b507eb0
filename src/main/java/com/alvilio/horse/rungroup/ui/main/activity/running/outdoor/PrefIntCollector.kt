/*
 * Turns each Preferences snapshot into the int stored under the given key and emits it to the
 * wrapped collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefIntCollector<T>(private val collector: FlowCollector<Int>, private val key:String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key emits 0.
        collector.emit((value as Preferences)[intPreferencesKey(key)] ?: 0)
    }
}
