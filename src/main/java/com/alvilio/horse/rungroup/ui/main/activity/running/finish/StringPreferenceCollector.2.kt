package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * A missing key emits an empty string rather than null.
 */
suspend fun FlowCollector<String>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[PreferencesKeys.stringKey(key)] ?: "")
}
