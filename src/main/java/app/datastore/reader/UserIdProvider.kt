/*
 * Reads the string saved under UserPrefs.KEY_ALI_VOICE_TOKEN from the app's preferences DataStore
 * and hands it back synchronously. Invoking the object blocks in runBlocking, maps the store's
 * data flow to that key, takes the current snapshot with first() and returns it. UserPrefs wires
 * this object up as aliVoiceTokenProvider.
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

object UserIdProvider : Function0<String> {
    override fun invoke(): String {
        // This blocks the caller until the first emission arrives. first() stops collecting after
        // one value, so the read does not keep listening for later changes to the store.
        return runBlocking {
            PreferenceStore.run {
                val app = BasicLibApplication.instance
                // Typed DataStore read: picks the preference key kind from the requested type
                val type: KClass<*> = String::class
                val value = when (type) {
                    Int::class -> app.dataStore.data
                        .map { it[intPreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] }.first()
                    Long::class -> app.dataStore.data
                        .map { it[longPreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] }.first()
                    Double::class -> app.dataStore.data
                        .map { it[doublePreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] }.first()
                    Float::class -> app.dataStore.data
                        .map { it[floatPreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] }.first()
                    Boolean::class -> app.dataStore.data
                        .map { it[booleanPreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] }.first()
                    // This branch runs because type is String::class. An unset token comes back as
                    // "" rather than null, which keeps the as String cast below from failing.
                    String::class -> app.dataStore.data
                        .map { it[stringPreferencesKey(UserPrefs.KEY_ALI_VOICE_TOKEN)] ?: "" }.first()
                    else -> throw IllegalArgumentException("This type can be get into DataStore")
                }
                value as String
            }
        }
    }
}
