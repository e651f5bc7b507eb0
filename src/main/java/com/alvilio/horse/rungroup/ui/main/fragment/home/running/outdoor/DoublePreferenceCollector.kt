/*
 * Passes each Preferences snapshot downstream as the Double stored under key, one emission per
 * snapshot received.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollector(collector: FlowCollector<Double>, key: String) :
    FlowCollector<Preferences> {
    private val collector = collector
    private val key = key
    override suspend fun emit(value: Preferences) {
        // An absent entry emits 0.0, so an unset key and a stored zero look the same downstream.
        collector.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}
