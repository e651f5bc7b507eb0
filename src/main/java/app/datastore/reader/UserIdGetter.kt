/*
 * Exposes the stored "user_id" preference as a function: calling UserIdGetter() blocks the calling
 * thread until the first value of that DataStore entry arrives and returns it as an Int.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The delegated lambda runs on each invocation, so every call reads DataStore again rather than
 * reusing an earlier value.
 */
object UserIdGetter: ()-> Int by {
    val userIdContent: Int
    runBlocking {
        userIdContent = with(PreferenceStore) {
            BasicLibApplication.instance.let { application ->
                Int::class.let { fileDataStoreKCls ->
                    return@let when (fileDataStoreKCls) {
                        // The subject is always Int::class here, so only this branch runs and the
                        // Long, Double, Float, Boolean, String and else branches are never chosen.
                        Int::class -> {
                            // The emitted value is later cast with `as Int`; a value of another
                            // type would throw ClassCastException instead of being converted.
                            application.dataStore.data.MIntFlow("user_id").first()
                        }
                        Long::class -> {
                            application.dataStore.data.MLongFlow("user_id").first()
                        }
                        Double::class -> {
                            application.dataStore.data.MDoubleFlow("user_id")
                                .first()
                        }
                        Float::class -> {
                            application.dataStore.data.MFloatFlow("user_id").first()
                        }
                        Boolean::class -> {
                            application.dataStore.data.MBooleanFlow("user_id")
                                .first()
                        }
                        String::class -> {
                            application.dataStore.data.MStringFlow("user_id").first()
                        }
                        else -> throw IllegalArgumentException("This type can be get into DataStore")
                    } as Int
                }
            }
        }
    }
    userIdContent
}
