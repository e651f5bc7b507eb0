/*
 * Removes a single key from a caller-supplied DataStore MutablePreferences, in place.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private suspend fun RemovePreferenceKeyTask(
    preferences: MutablePreferences,
    key: Preferences.Key<*>
) {
    // An absent key leaves the preferences unchanged; the removal persists only if these
    // preferences belong to a DataStore edit block.
    preferences.remove(key)
}
