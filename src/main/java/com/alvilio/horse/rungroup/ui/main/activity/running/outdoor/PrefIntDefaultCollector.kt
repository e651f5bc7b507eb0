/*
 * For every Preferences value received, forwards the int stored under the key, or 0 when that key
 * is unset.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefIntDefaultCollector<T>(
    private val collector: FlowCollector<Int>,
    private val key:String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not Preferences make the cast throw.
        collector.emit((value as Preferences)[intPreferencesKey(key)] ?: 0)
    }
}
