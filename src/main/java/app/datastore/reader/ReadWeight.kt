/*
 * Reads the "weight" preference as a String from the application's DataStore. runBlocking blocks
 * the calling thread until the first value arrives. Because the object implements () -> String,
 * non-suspending code can call it as a plain function.
 */
package app.datastore.reader

import app.util.dataStore
import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal object ReadWeight : () -> String {
    override fun invoke() = runBlocking {
        // The subject is the constant String::class, so the String::class branch is the one
        // chosen. Each branch builds a typed flow over the same "weight" key and casts its first
        // value to String.
        when (String::class) {
            Int::class -> {
                PreferenceStore.IntFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            Long::class -> {
                PreferenceStore.LongFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            Double::class -> {
                PreferenceStore.DoubleFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            Float::class -> {
                PreferenceStore.FloatFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            Boolean::class -> {
                PreferenceStore.BooleanFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            String::class -> {
                // first() takes a single value and stops collecting, so the call returns a
                // snapshot rather than following later updates.
                PreferenceStore.StringFlow(
                    BasicLibApplication.instance.dataStore.data,
                    "weight"
                ).first() as String
            }

            else -> {
                throw IllegalArgumentException("This type can be get into DataStore")
            }
        }
    }
}
