/*
 * Emits the int stored under key name s for each preferences snapshot received, using 0 when the
 * snapshot has no such entry.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class IntPrefFlowCollector(
    private val c: FlowCollector<Int>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(intPreferencesKey(s)) ?: 0)
    }
}
