/*
 * Reads the string stored under the preference key "tall" from the app's DataStore and returns it
 * on the calling thread. The object implements () -> String, so invoking it runs a runBlocking
 * block that gets the application instance, takes one snapshot from the data flow with first(),
 * and returns that snapshot's value.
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

object TallGetter : () -> String {
    override fun invoke(): String {
        return runBlocking {
            val context: Application = BasicLibApplication.instance
            // Picks the preference key type that matches the requested value type
            val type: KClass<*> = String::class
            // type is always String::class here, so the String branch is the one taken.
            when (type) {
                Int::class -> context.dataStore.data.map { it[intPreferencesKey("tall")] ?: 0 }.first() as String
                Long::class -> context.dataStore.data.map { it[longPreferencesKey("tall")] ?: 0L }.first() as String
                Double::class -> context.dataStore.data.map { it[doublePreferencesKey("tall")] ?: 0.0 }.first() as String
                Float::class -> context.dataStore.data.map { it[floatPreferencesKey("tall")] ?: 0f }.first() as String
                Boolean::class -> context.dataStore.data.map { it[booleanPreferencesKey("tall")] ?: false }.first() as String
                // An unset "tall" key gives "", which the cast passes through unchanged because it
                // is already a String.
                String::class -> context.dataStore.data.map { it[stringPreferencesKey("tall")] ?: "" }.first() as String
                else -> throw IllegalArgumentException("This type can be get into DataStore")
            }
        }
    }
}
