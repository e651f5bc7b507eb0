package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanKey
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.PreferencesKeys

class BooleanPreferenceCollector(private val downstream: FlowCollector<Boolean>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false, the same as an explicitly stored false.
        downstream.emit(value[booleanKey(key)] ?: false)
    }
}

/**
 * A missing key reads as false, same as a stored false.
 */
suspend fun FlowCollector<Boolean>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[PreferencesKeys.booleanKey(key)] ?: false)
}
