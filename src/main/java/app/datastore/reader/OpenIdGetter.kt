/*
 * Reads the string stored under the "openId" key from the application's DataStore, blocking until
 * it arrives; as a () -> String it can be passed as a supplier and called as OpenIdGetter().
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

object OpenIdGetter : () -> String {
    override fun invoke(): String {
        // runBlocking holds the calling thread until the read below finishes and returns its
        // value.
        return runBlocking {
            val application = BasicLibApplication.instance
            // With type fixed to String::class, the when below picks StringFlow over the "openId"
            // key.
            val type: KClass<*> = String::class
            // Pick the preference reader that matches the requested value type
            val flow = when (type) {
                Int::class -> IntFlow(application.dataStore.data, "openId")
                Long::class -> LongFlow(application.dataStore.data, "openId")
                Double::class -> DoubleFlow(application.dataStore.data, "openId")
                Float::class -> FloatFlow(application.dataStore.data, "openId")
                Boolean::class -> BooleanFlow(application.dataStore.data, "openId")
                String::class -> StringFlow(application.dataStore.data, "openId")
                else -> throw IllegalArgumentException("This type can be get into DataStore")
            }
            // first() takes a single emission and then stops collecting; the cast throws if that
            // value is null or not a String.
            flow.first() as String
        }
    }
}
