/*
 * Extracts the float stored under key name s from each preferences snapshot and emits it to c,
 * falling back to 0f if absent.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey

class FloatPrefFlowCollector(
    private val c: FlowCollector<Float>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(floatPreferencesKey(s)) ?: 0f)
    }
}
