/*
 * Deletes one key from the MutablePreferences it is given, mutating that object directly.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private suspend fun RemovePreferenceKeyTask2(
    preferences: MutablePreferences,
    key: Preferences.Key<*>
) {
    // Removing a key that is not present changes nothing, and the result is saved only inside a
    // DataStore edit transaction.
    preferences.remove(key)
}
