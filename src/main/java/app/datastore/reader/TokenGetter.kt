/*
 * Exposes the stored "token" preference as a function: calling TokenGetter() blocks the calling
 * thread, reads the first value of the app DataStore's "token" entry and returns it as a String.
 */
package app.datastore.reader

import app.util.PreferenceStore
import app.util.dataStore
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Delegating to this lambda means the DataStore read runs on every call, not once when the object
 * is created.
 */
object TokenGetter: ()-> String by {
    val tokenContent: String
    runBlocking {
        tokenContent = with(PreferenceStore) {
            BasicLibApplication.instance.let { application ->
                String::class.let { fileDataStoreKCls ->
                    return@let when (fileDataStoreKCls) {
                        // The when subject is fixed to String::class, so only the String branch is
                        // taken and the other branches and the else throw are not reached.
                        Int::class -> {
                            application.dataStore.data.MIntFlow("token").first()
                        }
                        Long::class -> {
                            application.dataStore.data.MLongFlow("token").first()
                        }
                        Double::class -> {
                            application.dataStore.data.MDoubleFlow("token")
                                .first()
                        }
                        Float::class -> {
                            application.dataStore.data.MFloatFlow("token").first()
                        }
                        Boolean::class -> {
                            application.dataStore.data.MBooleanFlow("token")
                                .first()
                        }
                        String::class -> {
                            // first() suspends until one value is emitted; the result then goes
                            // through `as String`, which throws ClassCastException for any other
                            // type.
                            application.dataStore.data.MStringFlow("token").first()
                        }
                        else -> throw IllegalArgumentException("This type can be get into DataStore")
                    } as String
                }
            }
        }
    }
    tokenContent
}
