/*
 * For every preferences snapshot, emits to c the long stored under key name s, or 0L when that key
 * has no value.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LongPrefFlowAltCollector(
    private val c: FlowCollector<Long>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(longPreferencesKey(s)) ?: 0L)
    }
}
