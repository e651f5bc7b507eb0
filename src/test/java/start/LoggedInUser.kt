package start

import app.remote.RunGroupRepository
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubserver.RunGroupServer

/**
 * For the start's logged-in mode: a user registers on the server stand-in by SMS code through the
 * app's repository, and the device keeps that login as the login screen stores it (saveUserInfo).
 */
object LoggedInUser {
    @JvmStatic
    fun logIn(server: RunGroupServer) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val repository = RunGroupRepository()
        repository.sendPhoneCode(SendPhoneCodeRequest(mobile = "13800000001", event = "mobilelogin"))
        val user = repository.registerUser(LoginRequest(mobile = "13800000001", captcha = server.lastSmsCode))!!
        PreferenceStore.putValue(app, "notFirstLogin", true)
        PreferenceStore.putValue(app, "isLogin", true)
        PreferenceStore.putValue(app, "token", user.token ?: "")
        PreferenceStore.putValue(app, "user_id", user.userId ?: 0)
        PreferenceStore.putValue(app, "nickname", user.nickname ?: "")
        PreferenceStore.putValue(app, "userUuid", user.uuid ?: "")
        println("== logged in as ${user.mobile ?: "13800000001"} (user ${user.userId})")
    }
}
