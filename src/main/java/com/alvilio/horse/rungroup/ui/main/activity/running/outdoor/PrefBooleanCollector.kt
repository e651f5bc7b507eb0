/*
 * Adapts a downstream Boolean collector to receive Preferences snapshots, emitting one flag per
 * snapshot.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefBooleanCollector<T>(private val collector: FlowCollector<Boolean>, private val key:String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be Preferences or the cast throws; an unset key emits false.
        collector.emit((value as Preferences)[booleanPreferencesKey(key)] ?: false)
    }
}
