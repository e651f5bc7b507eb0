/*
 * Reads the string stored under the preference key "runGroupHistory" in the app's DataStore and
 * returns it synchronously. The object can be called as a plain () -> String. Each call blocks its
 * thread inside runBlocking until the data flow emits, keeps only that first snapshot, and then
 * stops collecting, so a later write shows up only on the next call.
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

object RunGroupHistoryGetter : () -> String {
    override fun invoke(): String {
        return runBlocking {
            val context: Application = BasicLibApplication.instance
            // Picks the preference key type that matches the requested value type
            val type: KClass<*> = String::class
            // Because type is fixed to String::class, only the String branch below runs.
            when (type) {
                Int::class -> context.dataStore.data.map { it[intPreferencesKey("runGroupHistory")] ?: 0 }.first() as String
                Long::class -> context.dataStore.data.map { it[longPreferencesKey("runGroupHistory")] ?: 0L }.first() as String
                Double::class -> context.dataStore.data.map { it[doublePreferencesKey("runGroupHistory")] ?: 0.0 }.first() as String
                Float::class -> context.dataStore.data.map { it[floatPreferencesKey("runGroupHistory")] ?: 0f }.first() as String
                Boolean::class -> context.dataStore.data.map { it[booleanPreferencesKey("runGroupHistory")] ?: false }.first() as String
                // If nothing has been saved yet, the elvis supplies "", so callers get an empty
                // string instead of null.
                String::class -> context.dataStore.data.map { it[stringPreferencesKey("runGroupHistory")] ?: "" }.first() as String
                else -> throw IllegalArgumentException("This type can be get into DataStore")
            }
        }
    }
}
