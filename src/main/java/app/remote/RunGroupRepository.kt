/*
 * Exposes RunGroupApi calls for login, SMS codes, password reset, ads, tokens and protocol lists
 * as suspend functions. Every method looks up the api from ServiceLocator on each call, sends its
 * request, then unwraps the response with data(). The login-style calls return only the nested
 * userinfo. Null-safe chains mean that a missing body or field yields null, except in
 * fetchProtocolList, which falls back to an empty list.
 */
package app.remote

import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.BannerRequest
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.ResetPwdRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.bean.response.Userinfo
import app.api.RunGroupApi
import app.network.ServiceLocator

class RunGroupRepository {

    suspend fun login(request: LoginRequest): Userinfo? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // A null data() result or a null userinfo both reach the caller as null.
        return api.login(request).data()?.userinfo
    }

    suspend fun checkPhoneCode(request: SendPhoneCodeRequest): Any? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.checkSmsCode(request).data()
    }

    suspend fun fetchAds(type: String, rows: Int = 1): List<AdData>? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // rows defaults to 1 and is passed as the second BannerRequest argument, after the fixed
        // 1; the last argument is always "normal".
        val request = BannerRequest(1, rows, type, "normal")
        return api.listAds(request).data()?.data
    }

    suspend fun fetchToken(): String? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.getToken().data()
    }

    suspend fun loginWithToken(accesstoken: String?): Userinfo? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.loginByPhone(accesstoken).data()?.userinfo
    }

    suspend fun fetchProtocolList(type: String): List<ProtocolData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val request = BasicListBean(1, 1, type)
        // Falls back to emptyList when data() or its data field is null, so callers never get null
        // here.
        return api.listProtocols(request).data()?.data
            ?: emptyList()
    }

    suspend fun registerUser(request: LoginRequest): Userinfo? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Sends the request to loginByMobile and, like login, returns only the nested userinfo.
        return api.loginByMobile(request).data()?.userinfo
    }

    suspend fun resetPassword(request: ResetPwdRequest): Any? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.resetPassword(request).data()
    }

    suspend fun sendPhoneCode(request: SendPhoneCodeRequest): Any? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.sendSmsCode(request).data()
    }

    suspend fun loginWithCode(code: String?): Userinfo? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        return api.loginByWechat(code).data()?.userinfo
    }

    /**
     * 释放当前模块持有的 Api 资源
     */
    fun release() {
        // Later calls to any method here still fetch the api again through ServiceLocator.get.
        ServiceLocator.release(RunGroupApi::class.java)
    }
}
