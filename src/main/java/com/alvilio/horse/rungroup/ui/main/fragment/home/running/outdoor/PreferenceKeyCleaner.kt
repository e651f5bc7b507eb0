/*
 * DataStore edit block that removes one Boolean key from the mutable preferences; removing an
 * absent key changes nothing.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceKeyCleaner(private val key: Preferences.Key<Boolean>) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        preferences.remove(key)
    }
}
