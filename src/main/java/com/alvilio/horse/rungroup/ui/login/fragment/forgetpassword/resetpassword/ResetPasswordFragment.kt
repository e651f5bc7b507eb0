/*
 * Final step of password reset: takes the mobile and code passed in as arguments, lets the user
 * enter a new password twice, and sends all three to ValidateLogonViewModel. The commit button is
 * enabled only while both password fields hold non-empty trimmed text. Two streams from the view
 * model drive the screen: loadState is shown through the LoadingDialog set in initListener, and a
 * ResetPwdResult intent navigates to the success page.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.forgetpassword.resetpassword

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.ResetPwdRequest
import com.alvilio.horse.rungroup.databinding.FragmentResetPasswordBinding
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import intent.LoginIntent
import kotlinx.coroutines.launch

//重置密码页面
class ResetPasswordFragment :
    BaseFragment<FragmentResetPasswordBinding>() {

    /**
     * viewModels() creates the view model on the first getViewModel call and scopes it to this
     * fragment.
     */
    private val viewModelLazy: Lazy<ValidateLogonViewModel> = viewModels()

    fun getViewModel(): ValidateLogonViewModel = viewModelLazy.value

    private var mobile: String = ""

    private var code: String = ""

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
    }


    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // Missing arguments fall back to empty strings, which are then sent unchanged in the reset
        // request.
        mobile = args?.getString("mobile") ?: ""
        code = args?.getString("code") ?: ""
    }

    //初始化其他数据
    override fun initOther() {
        //再次输入密码
        binding.etPassword.addTextChangedCallback {
            // Each watcher also checks the other field, so typing "a" here while the second field
            // is empty keeps the button disabled.
            binding.btnCommit.isEnabled =
                it.isNotEmpty() && binding.etPasswordAgain.trimEditText().isNotEmpty()
        }
        binding.etPasswordAgain.addTextChangedCallback {
            binding.btnCommit.isEnabled =
                it.isNotEmpty() && binding.etPassword.trimEditText().isNotEmpty()
        }
        binding.btnCommit.setOnClickListener {
            onSubmitClick(binding, this, it)
        }
        observeLoginIntent()
    }

    private fun observeLoginIntent() {
        //监听登录状态
        val uiStateFlow = getViewModel().loadState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the dialog is not updated while the view is stopped.
            uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { uiState ->
                when (uiState) {
                    // 显示加载框
                    is UiState.Loading -> {
                        statusViewUtil.showLoading(uiState.showFlag)
                    }
                    // 全屏加载
                    is UiState.LoadingState -> {
                        statusViewUtil.showFullScreenLoading()
                    }
                    // 显示错误状态
                    is UiState.Error -> {
                        statusViewUtil.showError(uiState.messageText)
                    }
                    // 显示Toast
                    is UiState.ShowToast -> {
                        statusViewUtil.showToast(uiState.messageText)
                    }
                    // 隐藏状态提示
                    is UiState.Hidden -> {
                        statusViewUtil.hide()
                    }
                }
            }
        }
        // Only ResetPwdResult is acted on; every other intent is ignored here.
        getViewModel().observeInFragment(this) {
            when (it) {
                is LoginIntent.ResetPwdResult -> {
                    val navController = findNavControllerForFragment()
                    navController.navigateThrottled(R.id.action_resetSuccessFragment)
                }

                else -> { // 其他状态
                }
            }
        }

    }

    private fun onSubmitClick(
        binding: FragmentResetPasswordBinding,
        fragment: ResetPasswordFragment,
        view: View
    ) {
        val password1 = binding.etPassword.trimEditText()
        val password2 = binding.etPasswordAgain.trimEditText()
        // Both values are trimmed, so "abc " and "abc" count as equal; a mismatch shows a toast
        // and sends no request.
        if (password1 != password2) {
            ToastUtils.showToast("两次密码不一致")
            return
        }
        // The password is read and trimmed again rather than reusing password1.
        fragment.getViewModel().resetPassword(
            ResetPwdRequest(
                fragment.mobile,
                binding.etPassword.trimEditText(),
                fragment.code
            )
        )
    }

    override fun initObserver() {
    }

    //初始化数据
    override fun initData() {
    }

    //初始化视图
    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        // The back icon is replaced with a close icon.
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
    }
}
