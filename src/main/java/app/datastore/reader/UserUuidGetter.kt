/*
 * Exposes the stored "userUuid" preference as a function: calling UserUuidGetter() blocks until
 * the first value of that DataStore entry is read and returns it as a String.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Each invocation runs the delegated lambda again, blocking the caller's thread inside runBlocking
 * until the DataStore read finishes.
 */
object UserUuidGetter: ()-> String by {
    val userUuidContent: String
    runBlocking {
        userUuidContent = with(PreferenceStore) {
            BasicLibApplication.instance.let { application ->
                String::class.let { fileDataStoreKCls ->
                    return@let when (fileDataStoreKCls) {
                        // With String::class as the subject, only the String branch matches; the
                        // other type branches and the else throw are not reached.
                        Int::class -> {
                            application.dataStore.data.MIntFlow("userUuid").first()
                        }
                        Long::class -> {
                            application.dataStore.data.MLongFlow("userUuid").first()
                        }
                        Double::class -> {
                            application.dataStore.data.MDoubleFlow("userUuid")
                                .first()
                        }
                        Float::class -> {
                            application.dataStore.data.MFloatFlow("userUuid").first()
                        }
                        Boolean::class -> {
                            application.dataStore.data.MBooleanFlow("userUuid")
                                .first()
                        }
                        String::class -> {
                            // The key "userUuid" differs in spelling and case from "user_id" in
                            // UserIdGetter, and each getter reads only the entry stored under its
                            // own key.
                            application.dataStore.data.MStringFlow("userUuid").first()
                        }
                        else -> throw IllegalArgumentException("This type can be get into DataStore")
                    } as String
                }
            }
        }
    }
    userUuidContent
}
