/*
 * Pulls the float under key out of every Preferences snapshot and emits it.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsFloatMapper(
    private val collector: FlowCollector<Float>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry emits 0f, which cannot be told apart from a stored zero.
        collector.emit(value[floatPreferencesKey(key)] ?: 0f)
    }
}
