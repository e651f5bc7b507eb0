/*
 * Turns DataStore Preferences snapshots into Boolean values for one key, passing false downstream
 * whenever the key is missing.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceCollector(private val downstream: FlowCollector<Boolean>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey(key)] ?: false)
    }
}

/**
 * Same lookup as the collector class, emitting straight into the receiving collector; a missing
 * key also yields false.
 */
suspend fun FlowCollector<Boolean>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[booleanPreferencesKey(key)] ?: false)
}
