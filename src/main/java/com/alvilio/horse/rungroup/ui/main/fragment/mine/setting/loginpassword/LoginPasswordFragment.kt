/*
 * Drives a reset-password verification step: it shows the stored mobile number, asks the view
 * model to send a code for the "resetpwd" event, and once a code is typed, opens the
 * change-password destination with the mobile and code as arguments. A loading dialog, assigned in
 * initListener, is fed by the view model's load state. The view model's intent results either
 * start the send-code view or trigger the same navigation as the Next button.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.loginpassword

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.databinding.FragmentLoginPasswordBinding
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import intent.LoginIntent
import kotlinx.coroutines.launch

/**
 * @desc 	登录密码页面
 */
class LoginPasswordFragment : BaseFragment<FragmentLoginPasswordBinding>() {

    /**
     * Scoped to this fragment, so the send-code request and its results live only as long as this
     * screen.
     */
    val viewModel: ValidateLogonViewModel by viewModels()

    override fun initListener() {
        // The load-state collector in observeLoginIntent calls this dialog, so it has to be
        // assigned before any state reaches the collector.
        statusViewUtil = LoadingDialog(requireActivity())
        // The displayed number is the one later read back as the "mobile" argument, so the user
        // never edits it here.
        binding.tvPhone.text = UserPrefs.mobileProvider.invoke()
    }

    override fun initObserver() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initView() {

    }

    override fun initOther() {

        binding.etPhoneCode.addTextChangedCallback {
            // Next stays disabled until at least one character is entered; clearing the field
            // disables it again.
            binding.btnNext.isEnabled = it.isNotEmpty()
        }

        binding.sendPhoneCode.setOnClickListener {

            // Sends the number exactly as shown, trimmed, with the event fixed to "resetpwd".
            viewModel.sendPhoneCode(
                SendPhoneCodeRequest(
                    mobile = binding.tvPhone.trimTextView(),
                    event = "resetpwd"
                )
            )
        }

        binding.btnNext.setOnClickListener {
            // A null result stops the click here, so navigation never happens with an empty code.
            binding.etPhoneCode.getTextOrToast("请输入验证码") ?: return@setOnClickListener

            // The code is not checked on this path; it is handed on unverified under the "code"
            // key.
            findNavControllerForFragment().navigateThrottled(
                R.id.action_changePasswordFragment,
                Bundle().apply {
                    putString("mobile", binding.tvPhone.trimTextView())
                    putString(
                        "code",
                        binding.etPhoneCode.trimEditText()
                    )
                }
            )
        }

        observeLoginIntent()
    }

    /**
     *  监听数据变化
     */
    fun observeLoginIntent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so the loading dialog is not driven while the
            // view is in the background. It resumes with the latest state on return.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Each UiState subtype maps to exactly one dialog call, with no other branch
                    // in this when.
                    when (it) {
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }
        viewModel.observeInFragment(this) { data ->
            when (data) {
                is LoginIntent.SendPhoneCodeResult -> {
                    // Runs only when the view model reports a send result, not on the click
                    // itself.
                    binding.sendPhoneCode.start()
                }

                is LoginIntent.CheckPhoneCodeResult -> {
                    // Uses the same destination and keys as the Next button, so the two argument
                    // bundles must be changed together.
                    findNavControllerForFragment().navigateThrottled(
                        R.id.action_changePasswordFragment,
                        Bundle().apply {
                            putString("mobile", binding.tvPhone.trimTextView())
                            putString(
                                "code",
                                binding.etPhoneCode.trimEditText()
                            )
                        }
                    )
                }

                else -> {}
            }
        }
    }

    override fun initData() {

    }
}
