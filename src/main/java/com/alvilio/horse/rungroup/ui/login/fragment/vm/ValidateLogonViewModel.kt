/*
 * Runs the network calls behind the login screens: each public method hands requestData a call on
 * one lazily created RunGroupRepository plus success and failure handlers. Results come back
 * wrapped in a LoginIntent subtype through postEvent. Most failures become a toast state via
 * setLoadState, showing the error's message or a fixed fallback text. Token login, token fetch and
 * ad loading run without the loading indicator and handle failure differently.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.ResetPwdRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.bean.response.Userinfo
import intent.LoginIntent
import app.remote.RunGroupRepository
import app.datastore.reader.UiState
import app.util.ToastUtils

class ValidateLogonViewModel : BaseViewModel<LoginIntent>() {
    /**
     * Created on first use, then reused by every request method, getApi and reset.
     */
    private val apiService by lazy { RunGroupRepository() }

    fun sendPhoneCode(request: SendPhoneCodeRequest) = requestData(
        showLoading = true,
        request = { apiService.sendPhoneCode(request) },
        successCallback = { data -> postEvent(LoginIntent.SendPhoneCodeResult(data)) },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "发送失败")) }
    )

    fun verifyPhoneCode(request: SendPhoneCodeRequest) = requestData(
        showLoading = true,
        request = { apiService.checkPhoneCode(request) },
        successCallback = { data -> postEvent(LoginIntent.CheckPhoneCodeResult(data)) },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "验证码不正确")) }
    )

    fun login(request: LoginRequest, loginType: Int) = requestData(
        showLoading = true,
        request = {
            if (loginType == 1) {
                apiService.registerUser(request)
            } else {
                apiService.login(request)
            }
        },
        successCallback = { data -> postEvent(LoginIntent.LoginResult(data)) },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "登录失败")) }
    )

    fun loginWithCode(code: String?) = requestData(
        showLoading = true,
        request = { apiService.loginWithCode(code) },
        successCallback = { data -> postEvent(LoginIntent.LoginWithCodeResult(data)) },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "获取失败")) }
    )

    fun loginWithToken(token: String?, loadSuccess: () -> Unit) = requestData(
        showLoading = false,
        request = { apiService.loginWithToken(token) },
        successCallback = { data ->
            loadSuccess()
            postEvent(LoginIntent.LoginWithTokenResult(data))
        },
        failCallback = { ToastUtils.showToast("登录失败") }
    )

    fun fetchToken(loadError: () -> Unit) = requestData(
        showLoading = false,
        request = { apiService.fetchToken() },
        successCallback = { data -> postEvent(LoginIntent.AuthTokenLoaded(data)) },
        failCallback = { loadError.invoke() }
    )

    fun resetPassword(request: ResetPwdRequest) = requestData(
        showLoading = true,
        request = { apiService.resetPassword(request) },
        successCallback = { data -> postEvent(LoginIntent.ResetPwdResult(data)) },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "操作失败")) }
    )

    fun getProtocolList(type: String) = requestData(
        showLoading = true,
        request = { apiService.fetchProtocolList(type) },
        successCallback = { data ->
            if (data.isNotEmpty()) {
                postEvent(LoginIntent.ProtocolsLoaded(data))
            } else {
                setLoadState(UiState.ShowToast("暂无协议内容"))
            }
        },
        failCallback = { err -> setLoadState(UiState.ShowToast(err.errorMessage ?: "获取失败")) }
    )

    fun getAd() = requestData(
        showLoading = false,
        request = { apiService.fetchAds("open") },
        successCallback = { data -> postEvent(LoginIntent.AdsLoaded(data)) },
        failCallback = { }
    )

    fun getApi(): RunGroupRepository = apiService

    /**
     * Releases the same instance the request methods use; if no request has run yet, this call
     * creates it first.
     */
    fun reset() {
        getApi().release()
    }
}
