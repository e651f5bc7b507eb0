/*
 * Maps each Preferences snapshot to the Double stored under key and passes it to the wrapped
 * collector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceDoubleCollectorCopy(private val collector : FlowCollector<Double>, private val key : String) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
         // With no entry for key, 0.0 is emitted instead.
         collector.emit(value[doublePreferencesKey(key)]?: 0.0)
    }
}
