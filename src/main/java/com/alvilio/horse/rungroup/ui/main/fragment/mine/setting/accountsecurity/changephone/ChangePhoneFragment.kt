/*
 * Screen for changing the account's bound phone number: the user types a new number and a
 * verification code, asks for a code, then submits. Both fields gate the commit button, and each
 * click is validated locally before being passed to AccountSecurityViewModel. Results come back
 * through two channels: loadState drives the LoadingDialog held in statusViewUtil, while
 * AccountSecurityState reports a sent code or a completed change.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.changephone

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.util.ActivityStack
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.checkPhoneNumber
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.databinding.FragmentChangePhoneBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.vm.AccountSecurityViewModel
import kotlinx.coroutines.launch
import state.AccountSecurityState
import app.datastore.reader.UiState

/**
 *@Description: 更改绑定手机号
 **/
class  ChangePhoneFragment  : BaseFragment<FragmentChangePhoneBinding>() {
    val viewModel : AccountSecurityViewModel by this.viewModels()

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initOther() {
        // Each field's callback also checks the other field, so the button follows both whichever
        // one changes; for example, 11 characters with an empty code leaves it disabled.
        binding.etPhone.addTextChangedCallback {
            binding.commitButton.isEnabled = it.length == 11 && binding.etPhoneCode.trimEditText().isNotEmpty()
        }
        binding.etPhoneCode.addTextChangedCallback {
            binding.commitButton.isEnabled = it.isNotEmpty() && binding.etPhone.trimEditText().length == 11
        }

        binding.sendCodeView.setOnClickListener {
            // A null from checkPhoneNumber ends the click without sending a request.
            binding.etPhone.trimEditText().checkPhoneNumber()?:return@setOnClickListener
            // The event value "changemobile" marks this code request as being for a number change.
            viewModel.sendPhoneCode(SendPhoneCodeRequest(mobile = binding.etPhone.trimEditText(), event = "changemobile"))
        }

        binding.commitButton.setOnClickListener {
            binding.etPhone.trimEditText().checkPhoneNumber()?:return@setOnClickListener
            // Both checks are repeated on submit because the enabled state only checks length and
            // emptiness, not number validity.
            binding.etPhoneCode.getTextOrToast("请输入验证码")?:return@setOnClickListener
            viewModel.changeMobile(phone = binding.etPhone.trimEditText(), captcha = binding.etPhoneCode.trimEditText())
        }

        observeLoginIntents()
    }

    override fun initListener() {
        // statusViewUtil is assigned here and used by the load-state collector in
        // observeLoginIntents.
        statusViewUtil = LoadingDialog(requireActivity())
    }







    fun observeLoginIntents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on restart, so the loading dialog is
            // only driven while the view is visible.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.setShowing(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }

        // Unlike loadState, the account-security results are observed through the ViewModel's own
        // helper.
        viewModel.observeInFragment(this) { state ->
            when (state) {
                is AccountSecurityState.SendCodeSuccess -> {
                    // sendCodeView is started only after the ViewModel reports the code as sent,
                    // not when it is clicked.
                    binding.sendCodeView.start()
                }
                is AccountSecurityState.Success -> {
                    ToastUtils.showToast("手机号修改成功,请重新登录")
                    // After a successful change the app goes to login, matching the toast that
                    // asks the user to log in again.
                    ActivityStack.getInstance()?.gotoLogin()
                }

                else -> {}
            }
        }
    }
}
