/*
 * Runs the account-security screen's two network actions, sending a verification code and
 * submitting a new mobile number with its captcha, each through the base class's requestData with
 * loading shown. Results go out as AccountSecurityState events, and failures become a toast load
 * state. Both actions share one lazily created AuthRepository.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import app.login.AuthRepository
import state.AccountSecurityState
import app.datastore.reader.UiState

class AccountSecurityViewModel : BaseViewModel<AccountSecurityState>() {

    /**
     * The repository is built only when either action first runs, and is then reused by both.
     */
    private val repository: Lazy<AuthRepository> = lazy {
        AuthRepository()
    }
    /**
     * Reading this property goes through the Lazy above, so the first read creates the repository.
     */
    private val authRepository: AuthRepository by repository

    /**
     * 提交手机号和验证码
     */
    fun changeMobile(phone: String, captcha: String) {
        // The repository's result is posted as a Success event. A failure with a null errorMessage
        // shows the fixed fallback text in the toast instead.
        requestData(
            showLoading = true,
            request = {
                authRepository.changeMobile(phone, captcha)
            },
            successCallback = { loginBean ->
                postEvent(AccountSecurityState.Success(loginBean))
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "修改失败"))
            })
    }

    /**
     * 发送验证码
     */
    fun sendPhoneCode(sendPhoneCodeRequest: SendPhoneCodeRequest) {
        // Business errors are handled the same way as in changeMobile, with their own fallback text.
        requestData(
            showLoading = true,
            request = {
                authRepository.sendPhoneCode(sendPhoneCodeRequest)
            },
            successCallback = { sendPhoneCodeResponse ->
                postEvent(AccountSecurityState.SendCodeSuccess(sendPhoneCodeResponse))
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "发送失败"))
            }
        )
    }
}
