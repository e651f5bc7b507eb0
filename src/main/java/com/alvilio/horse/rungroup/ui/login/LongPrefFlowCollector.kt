/*
 * Reads the long under key name s from each incoming preferences snapshot and emits it downstream,
 * defaulting to 0L when missing.
 */
package com.alvilio.horse.rungroup.ui.login

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class LongPrefFlowCollector(
    private val c: FlowCollector<Long>,
    private val s: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        c.emit(value.get(longPreferencesKey(s)) ?: 0L)
    }
}
