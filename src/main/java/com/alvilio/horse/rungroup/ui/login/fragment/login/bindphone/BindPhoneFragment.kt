/*
 * Lets the user bind a new phone number: a verification code is requested for the typed number,
 * then the number and code are sent through AccountSecurityViewModel. The commit button is enabled
 * only while the phone field holds 11 characters and the code field is not empty. Two observers
 * drive the screen: the loadState flow controls the loading dialog, and the account state starts
 * the send-code view or, on success, saves the number and login flag and leaves this screen.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.login.bindphone

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.checkPhoneNumber
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.databinding.FragmentBindPhoneBinding
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity.vm.AccountSecurityViewModel
import kotlinx.coroutines.launch
import state.AccountSecurityState

/**
 * 手机号绑定
 */
class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding>() {
    private val viewModel: AccountSecurityViewModel by viewModels()
    /**
     * Read from the "isSet" argument, and 0 when there is no bundle or no such key; 0 leads to the
     * improve-information screen after success, and any other value opens MainActivity.
     */
    var isSet = 0
    /**
     * Holds the number that was sent with the bind request; it stays empty until commitClick runs.
     */
    private var submittedPhone = ""
    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        isSet = bundle?.getInt("isSet") ?: 0
    }

    override fun initData() {

    }

    override fun initOther() {
        binding.apply {
            // Each listener checks its own text and the other field's text, so the button state is
            // correct whichever field changes last; for example, a 10-character number keeps the
            // button disabled even when a code is present.
            phoneEditText.addTextChangedCallback {
                commitButton.isEnabled =
                    it.length == 11 && phoneCodeEditText.trimEditText().isNotEmpty()
            }
            phoneCodeEditText.addTextChangedCallback {
                commitButton.isEnabled =
                    it.length > 0 && phoneEditText.trimEditText().length == 11
            }
            sendCodeView.setOnClickListener {
                sendCodeClick()
            }
            commitButton.setOnClickListener {
                commitClick()
            }
            observeAccountState()
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
    }

    private fun sendCodeClick() {
        // A null result from checkPhoneNumber stops the request, so no code is sent for an invalid
        // number.
        binding.phoneEditText.trimEditText().checkPhoneNumber() ?: return
        viewModel.sendPhoneCode(
            SendPhoneCodeRequest(
                binding.phoneEditText.trimEditText(),
                "changemobile"
            )
        )
    }


    private fun commitClick() {
        binding.phoneEditText.trimEditText().checkPhoneNumber() ?: return
        // A null result stops the commit, so an empty code is never sent.
        binding.phoneCodeEditText.getTextOrToast("请输入验证码") ?: return
        // Saved before the request so that the success handler stores this exact value.
        submittedPhone = binding.phoneEditText.trimEditText()
        viewModel.changeMobile(
            submittedPhone,
            binding.phoneCodeEditText.trimEditText()
        )
    }

    private fun observeAccountState() {
        val loadState = viewModel.loadState
        // Tied to viewLifecycleOwner so collection ends when the view is destroyed, not when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so the dialog is not driven while the view is
            // stopped.
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.Hidden -> statusViewUtil.hideLoading()
                    else -> {}
                }
            }
        }
        // Only Loading and Success are acted on; every other state is ignored.
        viewModel.observeInFragment(this) {
            when (it) {
                is AccountSecurityState.Loading -> {
                    // Starts sendCodeView when the view model reports the Loading state.
                    binding.sendCodeView.start()
                }
                is AccountSecurityState.Success -> {
                    ToastUtils.showToast("手机号绑定成功")
                    lifecycleScope.launch {
                        val context = mContext
                        // The stored number is the value that was sent with the bind request, so an
                        // edit made during the request is not saved.
                        PreferenceStore.putValue(
                            context,
                            "mobile",
                            submittedPhone.ifEmpty { binding.phoneEditText.trimEditText() }
                        )
                        // Both preference writes are called before any navigation, so the next
                        // screen sees the new number and login flag.
                        PreferenceStore.putValue(
                            context,
                            "isLogin",
                            true
                        )
                        if (isSet == 0) {
                            findNavControllerForFragment().navigateThrottled(R.id.action_improveInformationFragment)
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                )
                            )
                            // Finishing the activity means pressing back from MainActivity does
                            // not return to this binding screen.
                            activity?.finish()
                        }
                    }

                }
                else -> {}
            }
        }
    }
}
