/*
 * Turns DataStore Preferences snapshots into String values for one key, sending an empty string
 * downstream whenever the key is missing.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceCollector(private val downstream: FlowCollector<String>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey(key)] ?: "")
    }
}

/**
 * Extension form of the same lookup for String collectors, emitting into the receiver; Kotlin
 * picks this flowCollect overload by the receiver type.
 */
suspend fun FlowCollector<String>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[stringPreferencesKey(key)] ?: "")
}
