/*
 * Reads the "city" entry once from the application's preferences DataStore and returns it as a
 * String.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore

import com.alvilio.horse.baselibrary.base.BasicLibApplication

import kotlinx.coroutines.flow.first

suspend fun loadCity(): String {
    // The application instance supplies the dataStore extension, so the application must exist
    // before this runs.
    val context = BasicLibApplication.instance
    // With String::class as the subject, the StringFlow branch is the one chosen.
    return when (String::class) {
        Int::class -> PreferenceStore.IntFlow(context.dataStore.data,"city").first()
        Long::class -> PreferenceStore.LongFlow(context.dataStore.data,"city").first()
        Double::class -> PreferenceStore.DoubleFlow(context.dataStore.data,"city").first()
        Float::class -> PreferenceStore.FloatFlow(context.dataStore.data,"city").first()
        Boolean::class -> PreferenceStore.BooleanFlow(context.dataStore.data,"city").first()
        // first() suspends until the flow's first emission, then stops collecting, giving a
        // one-time snapshot.
        String::class -> PreferenceStore.StringFlow(context.dataStore.data,"city").first()
        else -> throw IllegalArgumentException("This type can be get into DataStore")
    } as String
}
