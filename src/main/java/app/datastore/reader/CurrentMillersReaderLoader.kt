/*
 * Reads the "CurrentMillers" entry once from the application's preferences DataStore and returns
 * it as a Long.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore

import com.alvilio.horse.baselibrary.base.BasicLibApplication

import kotlinx.coroutines.flow.first

suspend fun loadCurrentMillers(): Long {
    // The application instance supplies the dataStore extension, so the application must exist
    // before this runs.
    val context = BasicLibApplication.instance
    // With Long::class as the subject, the LongFlow branch is the one chosen, and the final cast
    // matches it.
    return when (Long::class) {
        Int::class -> PreferenceStore.IntFlow(context.dataStore.data,"CurrentMillers").first()
        // first() suspends until the flow's first emission, then stops collecting, giving one
        // snapshot.
        Long::class -> PreferenceStore.LongFlow(context.dataStore.data,"CurrentMillers").first()
        Double::class -> PreferenceStore.DoubleFlow(context.dataStore.data,"CurrentMillers").first()
        Float::class -> PreferenceStore.FloatFlow(context.dataStore.data,"CurrentMillers").first()
        Boolean::class -> PreferenceStore.BooleanFlow(context.dataStore.data,"CurrentMillers").first()
        String::class -> PreferenceStore.StringFlow(context.dataStore.data,"CurrentMillers").first()
        else -> throw IllegalArgumentException("This type can be get into DataStore")
    } as Long
}
