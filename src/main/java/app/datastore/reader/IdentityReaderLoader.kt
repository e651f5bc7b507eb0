/*
 * Reads the "identity" entry once from the application's preferences DataStore and returns it as a
 * String.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore

import com.alvilio.horse.baselibrary.base.BasicLibApplication

import kotlinx.coroutines.flow.first

suspend fun loadIdentity(): String {
    // The application instance supplies the dataStore extension, so the application must exist
    // before this runs.
    val context = BasicLibApplication.instance
    // With String::class as the subject, the StringFlow branch is the one chosen.
    return when (String::class) {
        Int::class -> PreferenceStore.IntFlow(context.dataStore.data,"identity").first()
        Long::class -> PreferenceStore.LongFlow(context.dataStore.data,"identity").first()
        Double::class -> PreferenceStore.DoubleFlow(context.dataStore.data,"identity").first()
        Float::class -> PreferenceStore.FloatFlow(context.dataStore.data,"identity").first()
        Boolean::class -> PreferenceStore.BooleanFlow(context.dataStore.data,"identity").first()
        // first() suspends until the flow's first emission, then stops collecting, giving a
        // one-time snapshot.
        String::class -> PreferenceStore.StringFlow(context.dataStore.data,"identity").first()
        else -> throw IllegalArgumentException("This type can be get into DataStore")
    } as String
}
