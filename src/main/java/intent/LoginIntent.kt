package intent

import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.bean.response.Userinfo

/**
 * One-shot events of the login ValidateLogonViewModel. Each result case holds the server's answer
 * under `data`; the other names its observers read stand for the same value.
 */
sealed class LoginIntent {
    data class SendPhoneCodeResult(val data: Any?) : LoginIntent()

    data class CheckPhoneCodeResult(val data: Any?) : LoginIntent()

    data class LoginResult(val data: Userinfo?) : LoginIntent() {
        val userinfo get() = data
    }

    data class LoginWithCodeResult(val data: Userinfo?) : LoginIntent() {
        val userinfo get() = data
        val userInfo get() = data
    }

    data class LoginWithTokenResult(val data: Userinfo?) : LoginIntent()

    data class AuthTokenLoaded(val data: String?) : LoginIntent() {
        val token: String get() = data.orEmpty()
    }

    data class ResetPwdResult(val data: Any?) : LoginIntent()

    data class ProtocolsLoaded(val data: List<ProtocolData>?) : LoginIntent() {
        val protocols get() = data
    }

    data class AdsLoaded(val data: List<AdData>?) : LoginIntent()

    object LoginFailed : LoginIntent()

    object ProtocolFailed : LoginIntent()

    object ResetSendButton : LoginIntent()

    object GoToReset : LoginIntent()
}
