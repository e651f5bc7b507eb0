/*
 * Turns each Preferences snapshot into an Int by reading the int preference named by key, and
 * emits 0 downstream when that key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceEmitter<T>(
    private val collector: FlowCollector<Int>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[intPreferencesKey(key)] ?: 0)
    }
}
