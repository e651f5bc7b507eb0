package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * A missing key reads as false, same as a stored false.
 */
suspend fun FlowCollector<Boolean>.flowCollect(rawJson: Preferences, key: String) {
    emit(rawJson[PreferencesKeys.booleanKey(key)] ?: false)
}
