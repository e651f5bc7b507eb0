/*
 * Turns DataStore Preferences snapshots into Double values for one key, sending 0.0 downstream
 * whenever the key is missing.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceCollector(private val downstream: FlowCollector<Double>, private val key: String) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[doublePreferencesKey(key)] ?: 0.0)
    }
}

/**
 * Extension form of the same lookup, emitting into the receiving Double collector; Kotlin picks
 * this flowCollect overload by the receiver type.
 */
suspend fun FlowCollector<Double>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[doublePreferencesKey(key)] ?: 0.0)
}
