/*
 * Reads the saved avatar string from the app's preferences DataStore as a plain blocking call, so
 * callers get a String without writing any coroutine code. Invoking the object starts a coroutine
 * with runBlocking, takes the first snapshot of the store's data flow, looks the value up under
 * UserPrefs.KEY_AVATAR and returns it. UserPrefs exposes this object as avatarProvider.
 */
package app.datastore.reader

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.dataStore
import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object AvatarProvider : Function0<String> {
    override fun invoke(): String {
        // runBlocking holds the calling thread until the store has emitted, so calling this from
        // the main thread stalls that thread for the length of the read.
        return runBlocking {
            PreferenceStore.run {
                val app = BasicLibApplication.instance
                // Typed DataStore read: picks the preference key kind from the requested type
                val type: KClass<*> = String::class
                val value = when (type) {
                    Int::class -> app.dataStore.data
                        .map { it[intPreferencesKey(UserPrefs.KEY_AVATAR)] }.first()
                    Long::class -> app.dataStore.data
                        .map { it[longPreferencesKey(UserPrefs.KEY_AVATAR)] }.first()
                    Double::class -> app.dataStore.data
                        .map { it[doublePreferencesKey(UserPrefs.KEY_AVATAR)] }.first()
                    Float::class -> app.dataStore.data
                        .map { it[floatPreferencesKey(UserPrefs.KEY_AVATAR)] }.first()
                    Boolean::class -> app.dataStore.data
                        .map { it[booleanPreferencesKey(UserPrefs.KEY_AVATAR)] }.first()
                    // Because type is fixed to String::class, this is the branch taken. A missing
                    // key yields "", for example before any avatar has been saved, so the cast
                    // below never sees null.
                    String::class -> app.dataStore.data
                        .map { it[stringPreferencesKey(UserPrefs.KEY_AVATAR)] ?: "" }.first()
                    else -> throw IllegalArgumentException("This type can be get into DataStore")
                }
                value as String
            }
        }
    }
}
