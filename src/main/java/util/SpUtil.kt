package util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.dataStore

/**
 * Writes a value to the app's preferences DataStore under a key of the value's own type, as
 * PreferenceStore does, so either reads it back.
 */
object SpUtil {

    suspend fun putValue(context: Context, key: String, value: Any) {
        context.dataStore.edit {
            when (value) {
                is Int -> it[intPreferencesKey(key)] = value
                is Long -> it[longPreferencesKey(key)] = value
                is Double -> it[doublePreferencesKey(key)] = value
                is Float -> it[floatPreferencesKey(key)] = value
                is Boolean -> it[booleanPreferencesKey(key)] = value
                is String -> it[stringPreferencesKey(key)] = value
                else -> throw IllegalArgumentException("This type can't be saved into DataStore")
            }
        }
    }
}
