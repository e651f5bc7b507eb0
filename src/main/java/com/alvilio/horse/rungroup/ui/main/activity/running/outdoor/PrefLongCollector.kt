/*
 * Maps each Preferences snapshot to the long under the key and passes it on, using 0L when nothing
 * is stored.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefLongCollector<T>(private val collector: FlowCollector<Long>, private val key:String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: 0L)
    }
}
