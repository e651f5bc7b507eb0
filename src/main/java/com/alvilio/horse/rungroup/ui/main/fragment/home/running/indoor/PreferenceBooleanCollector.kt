/*
 * Turns each Preferences snapshot into the Boolean stored under the given key name, emitting false
 * when that key is absent; PreferenceBooleanFlow wraps upstream collection with it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceBooleanCollector<T : Preferences> constructor(
    private val collector: FlowCollector<Boolean>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value[booleanPreferencesKey(key)] ?: false
        )
    }
}
