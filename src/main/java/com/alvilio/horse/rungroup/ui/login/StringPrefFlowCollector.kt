/*
 * Emits the string stored under key name s for each preferences snapshot, or an empty string when
 * the entry is absent.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPrefFlowCollector(
    private val c: FlowCollector<String>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(stringPreferencesKey(s)) ?: "")
    }
}
