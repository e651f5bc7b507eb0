/*
 * Fetches the "openImage" entry from the application's DataStore as a String, blocking the caller
 * until the value is read. As a () -> String object, it is called like a function,
 * OpenImageGetter(), and can be handed on as one.
 */
package app.datastore.reader

import app.util.PreferenceStore.BooleanFlow
import app.util.PreferenceStore.DoubleFlow
import app.util.PreferenceStore.FloatFlow
import app.util.PreferenceStore.IntFlow
import app.util.PreferenceStore.LongFlow
import app.util.PreferenceStore.StringFlow
import app.util.dataStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object OpenImageGetter : () -> String {
    override fun invoke(): String {
        // The whole read runs inside runBlocking, so this call does not return until the value is
        // available.
        return runBlocking {
            val application = BasicLibApplication.instance
            // This fixed String::class sends the when below to StringFlow for the "openImage" key.
            val type: KClass<*> = String::class
            // Pick the preference reader that matches the requested value type
            val flow = when (type) {
                Int::class -> IntFlow(application.dataStore.data, "openImage")
                Long::class -> LongFlow(application.dataStore.data, "openImage")
                Double::class -> DoubleFlow(application.dataStore.data, "openImage")
                Float::class -> FloatFlow(application.dataStore.data, "openImage")
                Boolean::class -> BooleanFlow(application.dataStore.data, "openImage")
                String::class -> StringFlow(application.dataStore.data, "openImage")
                else -> throw IllegalArgumentException("This type can be get into DataStore")
            }
            // Collection stops after the first emission; the value must be a non-null String or
            // the cast throws.
            flow.first() as String
        }
    }
}
