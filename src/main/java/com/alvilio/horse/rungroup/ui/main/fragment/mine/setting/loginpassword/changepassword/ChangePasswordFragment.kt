/*
 * Lets a user set a new login password after SMS verification. The phone number and code arrive as
 * fragment arguments. Two password fields decide whether the submit button is enabled, and
 * matching input is sent as a reset request through ValidateLogonViewModel. Loading, error and
 * toast states from that view model are passed to a loading dialog. A reset result clears stored
 * preferences and sends the user back to ValidateLogonActivity.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.loginpassword.changepassword

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.datastore.reader.UiState
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.bean.request.ResetPwdRequest
import com.alvilio.horse.rungroup.databinding.FragmentChangePasswordBinding
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import intent.LoginIntent
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog

/**
 * 功能描述：修改登录密码
 */
class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>() {
    private val viewModel: ValidateLogonViewModel by viewModels()

    //校验用的手机号
    private var mobile = ""

    //密码校验的短信验证码
    private var code = ""

    override fun initOther() {
        with(binding) {
            // Each callback tests its own new text together with the other field's trimmed text,
            // so the button is enabled only while both fields are non-empty. For example, typing
            // "a" here while the second field is blank leaves it disabled.
            etPassword.addTextChangedCallback {
                commitButton.isEnabled =
                    it.isNotEmpty() && etPasswordAgain.trimEditText().isNotEmpty()
            }
            etPasswordAgain.addTextChangedCallback {
                commitButton.isEnabled =
                    it.isNotEmpty() && etPassword.trimEditText().isNotEmpty()
            }
            commitButton.setOnClickListener {
                // Both values are trimmed before comparing, so "abc " and "abc" count as equal,
                // and the trimmed first value is what gets sent.
                if (etPassword.trimEditText() != etPasswordAgain.trimEditText()) {
                    ToastUtils.showToast("两次密码不一致")
                } else {
                    viewModel.resetPassword(
                        ResetPwdRequest(
                            mobile = mobile,
                            newpassword = etPassword.trimEditText(),
                            captcha = code
                        )
                    )
                }
            }
            observeState()
        }
    }

    override fun initView() {
        initTitleBar()
        // The toolbar is made transparent after the title bar is set up.
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A missing bundle or key leaves an empty string, and that value goes into the request
        // unchanged.
        mobile = bundle?.getString("mobile") ?: ""
        code = bundle?.getString("code") ?: ""
    }

    override fun initData() {

    }

    private fun observeState() {
        // Each UiState is forwarded to statusViewUtil, which is the LoadingDialog created in
        // initListener.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return, so dialog updates are not
            // applied while the view is in the background.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state: UiState ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.showHidden()
                    }
                }
        }
        viewModel.observeInFragment(this) {
            // Only a password-reset result is acted on here; all other intents are ignored.
            if (it is LoginIntent.ResetPwdResult) {
                ToastUtils.showToast("密码修改成功,请重新登录")
                // Preferences are cleared before the logon screen starts and the hosting activity
                // finishes, so the user has to sign in again.
                lifecycleScope.launch {
                    PreferenceStore.clear(mContext)
                    val intent = Intent(activity, ValidateLogonActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }


    override fun initObserver() {

    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
    }

}
