/*
 * Turns each Preferences snapshot into the String stored under the given key name, emitting an
 * empty string when that key is absent; PreferenceStringFlow wraps upstream collection with it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStringCollector<T : Preferences> constructor(
    private val collector: FlowCollector<String>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value[stringPreferencesKey(key)] ?: ""
        )
    }
}
