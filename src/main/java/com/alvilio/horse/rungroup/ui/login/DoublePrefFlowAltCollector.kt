/*
 * For each preferences snapshot, reads the double under key name s and passes it to c,
 * substituting 0.0 when no such entry exists.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey

class DoublePrefFlowAltCollector(
    private val c: FlowCollector<Double>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(doublePreferencesKey(s)) ?: 0.0)
    }
}
