/*
 * Reads the "IsRunning" entry from the application's DataStore as a Boolean, blocking the caller
 * until it arrives; each property access re-runs the getter, so every read returns the currently
 * stored value.
 */
package app.datastore.reader

import app.util.dataStore
import kotlinx.coroutines.flow.first

// Reads the stored value synchronously; the type dispatch is fixed to Boolean here
val IsRunningReader
    get() = run {
        // runBlocking lets this plain getter wait on the suspending DataStore read.
        kotlinx.coroutines.runBlocking {
            val application = com.alvilio.horse.baselibrary.base.BasicLibApplication.instance
            // The constant Boolean::class subject selects the Boolean branch, but the when still
            // has a general type, hence the trailing cast to Boolean.
            when (Boolean::class) {
                Int::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.IntFlow(data, "IsRunning").first()
                }
                Long::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.LongFlow(data, "IsRunning").first()
                }
                Double::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.DoubleFlow(data, "IsRunning").first()
                }
                Float::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.FloatFlow(data, "IsRunning").first()
                }
                Boolean::class -> {
                    val data = application.dataStore.data
                    // first() takes one snapshot of the flow and stops collecting.
                    app.util.PreferenceStore.BooleanFlow(data, "IsRunning").first()
                }
                String::class -> {
                    val data = application.dataStore.data
                    app.util.PreferenceStore.StringFlow(data, "IsRunning").first()
                }
                else -> {
                    throw IllegalArgumentException("This type can be get into DataStore")
                }
            }
        }
    } as Boolean
