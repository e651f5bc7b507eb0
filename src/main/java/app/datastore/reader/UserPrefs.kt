/*
 * Gathers the preference key names, a few process-wide values and the read and write entry points
 * for user data in one object. Readers are held as () -> T functions, some pointing straight at a
 * provider object and some wrapping an expression in a lambda, so each call evaluates again.
 * Writes go through sleepMillis, which blocks until it is done, and the two image savers, which
 * return at once and finish on the IO dispatcher.
 */
package app.datastore.reader

import app.config.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object UserPrefs {
    const val KEY_IS_LOGIN = "isLogin"
    const val KEY_IS_ONE_CLICK_LOGIN = "isOneClickLogin"
    const val KEY_NOT_FIRST_IGNORE_BATTERY = "notFirstIgnoreBattery"
    const val KEY_NOT_FIRST_LOGIN = "notFirstLogin"

    const val KEY_TOKEN = "token"
    const val KEY_NICKNAME = "nickname"
    const val KEY_AVATAR = "avatar"
    const val KEY_ALI_VOICE_TOKEN = "aliVoiceToken"
    const val KEY_USER_ID = "user_id"
    const val KEY_MOBILE = "mobile"

    const val KEY_UUID = "uuid"
    const val KEY_SEX = "sex"
    const val KEY_TALL = "tall"
    const val KEY_WEIGHT = "weight"
    const val KEY_CITY = "city"
    const val KEY_IDENTITY = "identity"
    const val KEY_OPEN_ID = "openId"
    const val KEY_RUN_GROUP_HISTORY = "runGroupHistory"
    const val KEY_CURRENT_MILLERS = "CurrentMillers"
    const val KEY_OPEN_IMAGE = "openImage"
    const val KEY_OPEN_IMAGE_BASE64 = "openImageBase64"
    const val KEY_USER_UUID = "userUuid"

    const val TIMEOUT_MILLIS: Int = 10000
    /**
     * The review status of the run group whose home page was last shown.
     */
    var runGroupStatus: String = ""
    var deviceModel: String = ""
    val romBrands = listOf("Xiaomi", "samsung", "HUAWEI", "vivo", "Meizu", "OPPO", "oneplus", "letv", "zte", "F")
    /**
     * This is read from BuildConfig once, when UserPrefs is first used, so it stays fixed for the
     * life of the process.
     */
    val debugBuild = BuildConfig.DEBUG

    val channelName = BuildConfig.CHANNEL

    val loggedInProvider: () -> Boolean = { IsRunningReader }
    val tokenProvider: () -> String = TokenGetter
    val cityProvider: () -> String = CityReader
    val tallProvider: () -> String = TallGetter
    val nicknameProvider: () -> String = { NicknameReader }

    val mobileProvider: () -> String = { MobileReader }
    val identityProvider: () -> String = IdentityReader
    val openIdProvider: () -> String = OpenIdGetter
    val sexProvider: () -> Int = SexGetter
    val userIdProvider: () -> Int = UserIdGetter
    /**
     * uuidProvider and userUuidProvider both use UserUuidGetter, so they return the same thing.
     * timestampProvider and currentMillersProvider likewise share CurrentMillersReader.
     */
    val uuidProvider: () -> String = UserUuidGetter
    val runGroupHistoryProvider: () -> String = RunGroupHistoryGetter
    val userUuidProvider: () -> String = UserUuidGetter
    val weightProvider: () -> String = ReadWeight
    val avatarProvider: () -> String = AvatarProvider
    val aliVoiceTokenProvider: () -> String = UserIdProvider
    val timestampProvider: () -> Long = CurrentMillersReader
    val currentMillersProvider: () -> Long = CurrentMillersReader

    @Throws(InterruptedException::class)
    fun sleepMillis(millis: Long) {
        // Blocks the caller until SaveCurrentMillers(millis) completes. If the thread is
        // interrupted while waiting, runBlocking throws the InterruptedException declared above.
        runBlocking {
            SaveCurrentMillers(millis)
        }
    }

    // The splash image is written off the main thread: a store edit begun on the main thread (a 401
    // clears the store) runs its block there, so blocking the main thread here would wait forever.
    fun saveImageUrl(imageUrl: String) {
        // A fresh scope is made on each call and is not kept, so the write cannot be awaited or
        // cancelled. A read made right after this returns may not see the new URL yet.
        CoroutineScope(Dispatchers.IO).launch {
            OpenImage(imageUrl)
        }
    }

    fun saveImageBase64(imageBase64: String) {
        // Uses the same detached IO launch as saveImageUrl, for the same reason.
        CoroutineScope(Dispatchers.IO).launch {
            OpenImageBase64(imageBase64)
        }
    }
}
