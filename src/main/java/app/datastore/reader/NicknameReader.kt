/*
 * Reads the "nickname" entry from the application's DataStore as a String, blocking the caller
 * until it is read; each access re-runs the getter, giving the currently stored value.
 */
package app.datastore.reader

import app.util.dataStore
import kotlinx.coroutines.flow.first

// Reads the stored value synchronously; the type dispatch is fixed to String here
val NicknameReader
    get() = run {
        // runBlocking holds the calling thread until the suspending DataStore lookup finishes.
        kotlinx.coroutines.runBlocking {
            val application = com.alvilio.horse.baselibrary.base.BasicLibApplication.instance
            // String::class as the constant subject picks the String branch; since the when's type
            // is a common supertype of all branches, the result needs the final cast.
            when (String::class) {
                Int::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.IntFlow(data, "nickname").first()
                }
                Long::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.LongFlow(data, "nickname").first()
                }
                Double::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.DoubleFlow(data, "nickname").first()
                }
                Float::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.FloatFlow(data, "nickname").first()
                }
                Boolean::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.BooleanFlow(data, "nickname").first()
                }
                String::class -> {
                    val data = application.dataStore.data
                    // first() reads a single value from the flow rather than observing later
                    // updates.
                    app.util.PreferenceStore.StringFlow(data, "nickname").first()
                }
                else -> {
                    throw IllegalArgumentException("This type can be get into DataStore")
                }
            }
        }
    } as String
