/*
 * Reads the "mobile" entry from the application's DataStore as a String, blocking the caller until
 * the value is available; the getter runs again on every access, so no result is cached.
 */
package app.datastore.reader

import app.util.dataStore
import kotlinx.coroutines.flow.first

// Reads the stored value synchronously; the type dispatch is fixed to String here
val MobileReader
    get() = run {
        // runBlocking turns the suspending read into a synchronous result for this non-suspending
        // getter.
        kotlinx.coroutines.runBlocking {
            val application = com.alvilio.horse.baselibrary.base.BasicLibApplication.instance
            // With String::class as the subject, the String branch is taken; the when's inferred
            // type is still broader, so the result is cast to String.
            when (String::class) {
                Int::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.IntFlow(data, "mobile").first()
                }
                Long::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.LongFlow(data, "mobile").first()
                }
                Double::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.DoubleFlow(data, "mobile").first()
                }
                Float::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.FloatFlow(data, "mobile").first()
                }
                Boolean::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.BooleanFlow(data, "mobile").first()
                }
                String::class -> {
                    val data = application.dataStore.data
                    // first() returns the flow's first emission and then cancels collection.
                    app.util.PreferenceStore.StringFlow(data, "mobile").first()
                }
                else -> {
                    throw IllegalArgumentException("This type can be get into DataStore")
                }
            }
        }
    } as String
