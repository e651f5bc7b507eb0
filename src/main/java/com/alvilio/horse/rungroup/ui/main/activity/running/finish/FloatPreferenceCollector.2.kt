package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * An absent key falls back to 0.0F, like a stored zero.
 */
suspend fun FlowCollector<Float>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[PreferencesKeys.floatKey(key)] ?: 0.0F)
}
