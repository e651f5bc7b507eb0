/*
 * Maps each preferences snapshot to the boolean stored under key name s, emitting false when that
 * entry is absent, then forwards it downstream.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPrefFlowCollector(
    private val c: FlowCollector<Boolean>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(booleanPreferencesKey(s)) ?: false)
    }
}
