/*
 * Turns DataStore Preferences snapshots into Float values for one key, sending 0F downstream
 * whenever the key is missing.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceCollector(private val downstream: FlowCollector<Float>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[floatPreferencesKey(key)] ?: 0F)
    }
}

/**
 * Extension form of the same lookup for Float collectors; its 0.0F fallback equals the class's 0F,
 * so both paths emit zero alike.
 */
suspend fun FlowCollector<Float>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[floatPreferencesKey(key)] ?: 0.0F)
}
