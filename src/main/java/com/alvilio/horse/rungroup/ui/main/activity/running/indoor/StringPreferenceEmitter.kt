/*
 * Turns each Preferences snapshot into a String by reading the string preference named by key, and
 * emits an empty string downstream when that key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

internal class StringPreferenceEmitter<T>(
    private val collector: FlowCollector<String>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(key)] ?: "")
    }
}
