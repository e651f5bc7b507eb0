/*
 * Reads one Boolean key from each Preferences snapshot and forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefCollector2(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<Preferences>{
    /**
     * An absent key is forwarded as false, giving one emission per snapshot.
     */
    override suspend fun emit(value: Preferences) {
        return collector.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}
