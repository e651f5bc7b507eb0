/*
 * Reads the integer stored under the preference key "sex" in the app's DataStore and returns it
 * synchronously to callers that treat the object as a () -> Int. Each invoke call blocks its
 * thread in runBlocking, takes the first snapshot from DataStore's data flow and stops collecting,
 * so later writes are seen only on the next call.
 */
package app.datastore.reader

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.dataStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object SexGetter : () -> Int {
    override fun invoke(): Int {
        return runBlocking {
            val context: Application = BasicLibApplication.instance
            // Picks the preference key type that matches the requested value type
            val type: KClass<*> = Int::class
            // Since type is pinned to Int::class, only the Int branch executes.
            when (type) {
                // A missing key yields 0, so callers can't tell an unset value from a stored 0.
                Int::class -> context.dataStore.data.map { it[intPreferencesKey("sex")] ?: 0 }.first() as Int
                Long::class -> context.dataStore.data.map { it[longPreferencesKey("sex")] ?: 0L }.first() as Int
                Double::class -> context.dataStore.data.map { it[doublePreferencesKey("sex")] ?: 0.0 }.first() as Int
                Float::class -> context.dataStore.data.map { it[floatPreferencesKey("sex")] ?: 0f }.first() as Int
                Boolean::class -> context.dataStore.data.map { it[booleanPreferencesKey("sex")] ?: false }.first() as Int
                String::class -> context.dataStore.data.map { it[stringPreferencesKey("sex")] ?: "" }.first() as Int
                else -> throw IllegalArgumentException("This type can be get into DataStore")
            }
        }
    }
}
