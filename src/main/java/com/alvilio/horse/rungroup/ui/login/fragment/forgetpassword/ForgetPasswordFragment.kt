/*
 * Runs the forgot-password screen: the user types a phone number and an SMS code, can request a
 * code through ValidateLogonViewModel, and then moves on to the reset-password destination with
 * both values. initOther wires the text watchers and click handlers, then calls observeState.
 * observeState maps loadState values onto statusViewUtil and handles the LoginIntent events. The
 * collector uses statusViewUtil, which initListener sets to a LoadingDialog, so it must be set
 * before any state is emitted.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.forgetpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.checkPhoneNumber
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.databinding.FragmentForgetPasswordBinding
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import intent.LoginIntent
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.datastore.reader.UiState

class ForgetPasswordFragment : BaseFragment<FragmentForgetPasswordBinding>() {
    /**
     * ViewModel 的作用域 Owner：当前 Fragment
     */
    private val ownerDelegate =
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
            // The owner is this fragment, so the ViewModel lives in this fragment's own store and
            // is not shared with the activity or sibling fragments.
            this
        }

    /**
     * Both casts succeed because a Fragment implements HasDefaultViewModelProviderFactory. The
     * Empty and outer-factory fallbacks only matter if ownerDelegate is changed to another owner.
     */
    val viewModelDelegate =
        createViewModelLazy(
            viewModelClass = ValidateLogonViewModel::class,
            storeProducer = { ownerDelegate.value.viewModelStore },
            extrasProducer = {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            },
            factoryProducer = {
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
            },
        )

    /**
     * 用委托拿 VM（按需创建）
     */
    private val viewModel: ValidateLogonViewModel
        get() = viewModelDelegate.value

    override fun initData() {
    }


    private fun onSendCodeClick(
        binding: FragmentForgetPasswordBinding,
        fragment: ForgetPasswordFragment,
        it: View
    ) {
        // A null result from the phone check ends the click here, so no request is sent for an
        // invalid number.
        binding.etPhone.trimEditText().checkPhoneNumber() ?: return
        // The second argument "resetpwd" marks the code as one for resetting the password.
        fragment.viewModel.sendPhoneCode(
            SendPhoneCodeRequest(binding.etPhone.trimEditText(), "resetpwd")
        )
    }

    private fun onNextClick(
        binding: FragmentForgetPasswordBinding,
        fragment: ForgetPasswordFragment,
        it: View
    ) {
        binding.etPhone.trimEditText().checkPhoneNumber() ?: return
        // A blank code field yields null and aborts the click, along with the given toast message.
        binding.etPhoneCode.getTextOrToast("请输入验证码") ?: return
        val navController: NavController = fragment.findNavControllerForFragment()
        val bundle = Bundle()
        bundle.putString("mobile", fragment.binding.etPhone.trimEditText())
        bundle.putString("code", fragment.binding.etPhoneCode.trimEditText())
        // This navigates straight away without a server round trip. It uses the same destination
        // and the same "mobile"/"code" keys as the GoToReset branch below, so the target reads the
        // same arguments either way.
        navController.navigateThrottled(
            R.id.action_resetPasswordFragment,
            bundle
        )
    }


    override fun initOther() {
        with(binding) {
            // 手机号码输入框监听
            etPhone.addTextChangedCallback {
                // Next is enabled only when the phone text is exactly 11 characters and the code
                // is non-empty. For example, a 10-digit phone with code "1234" leaves it disabled.
                btnNext.isEnabled = it.length == 11 && etPhoneCode.trimEditText().isNotEmpty()
            }
            etPhoneCode.addTextChangedCallback {
                // This mirrors the phone watcher from the code side, so editing either field
                // re-evaluates the same rule.
                btnNext.isEnabled = it.isNotEmpty() && etPhone.trimEditText().length == 11
            }
            // 获取验证码
            sendPhoneCode.setOnClickListener {
                onSendCodeClick(this,this@ForgetPasswordFragment,it)
            }
            // 下一步
            btnNext.setOnClickListener {
                onNextClick(this,this@ForgetPasswordFragment,it)
            }
        }
        // This runs after the listeners are wired, so any event that resets the send button finds
        // it already set up.
        observeState()
    }

    private fun observeState() {
        val sharedFlow = viewModel.loadState
        // The view lifecycle scope cancels collection when the view is destroyed.
        // flowWithLifecycle pauses collection below STARTED and resumes it when the screen is
        // started again.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.setLoading(state.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }

                        // Hidden is matched by equality rather than by type, which implies it is a
                        // singleton object.
                        UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }

                        else -> Unit
                    }
                }
        }
        // One-off LoginIntent events from the ViewModel drive side effects here: resetting the
        // send-code button's countdown, or navigating.
        viewModel.observeInFragment(this) { event: LoginIntent ->
            when (event) {
                is LoginIntent.ResetSendButton -> {
                    // 按钮完全自治重置
                    binding.sendPhoneCode.reset()
                }
                is LoginIntent.GoToReset -> {
                    val navController: NavController = findNavControllerForFragment()
                    val bundle = Bundle()
                    bundle.putString("mobile", binding.etPhone.trimEditText())
                    bundle.putString("code", binding.etPhoneCode.trimEditText())
                    navController.navigateThrottled(
                        R.id.action_resetPasswordFragment,
                        args = bundle
                    )
                }
                else -> Unit
            }
        }
    }

    override fun initView() {
        initTitleBar()
        // Colour 0 is fully transparent, so the toolbar shows the background behind it.
        toolbar.setBackgroundColor(0)
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
    }

    override fun initListener() {
        // This assigns the shared status handler that observeState's collector reports loading,
        // error and toast states through.
        statusViewUtil =
            LoadingDialog(requireActivity())
    }

    override fun initObserver() {
    }
}
