package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * An absent key emits 0.0, indistinguishable from a stored 0.0.
 */
suspend fun FlowCollector<Double>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[PreferencesKeys.doubleKey(key)] ?: 0.0)
}
