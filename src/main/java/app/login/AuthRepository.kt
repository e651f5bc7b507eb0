/*
 * Sends phone-number requests through RunGroupApi, looked up from ServiceLocator on each call;
 * both methods suspend and return the response's data() as an untyped Any?.
 */
package app.login

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest

class AuthRepository {
    /**
     * Builds a LoginRequest, not a dedicated request type, from the new phone number and its
     * captcha.
     */
    suspend fun changeMobile(phone: String, captcha: String): Any? {
        val api: RunGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        // The first two request fields keep their defaults.
        return api.changeMobile(
            LoginRequest(
                mobile = phone,
                captcha = captcha
            )
        ).data()
    }

    suspend fun sendPhoneCode(request: SendPhoneCodeRequest): Any? {
        val api: RunGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        return api.sendSmsCode(request).data()
    }
}
