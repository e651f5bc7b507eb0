/*
 * Emits the Long stored under the key in a Preferences snapshot, or 0 when the key is absent.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Long>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[longPreferencesKey(key)] ?: 0)
}
