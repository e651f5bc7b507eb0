/*
 * Confirmation screen shown after a reset. Both the title bar's back control and the tvBack button
 * lead to LoginFragment through the shared FragmentStackManager.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.resetsuccess

import android.view.View
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentResetSuccessBinding
import com.alvilio.horse.rungroup.ui.login.fragment.login.LoginFragment
import util.FragmentStackManager

class ResetSuccessFragment : BaseFragment<FragmentResetSuccessBinding>() {
    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "反馈成功"
        titleBar_back_tv.setOnClickListener { onConfirmClick(it) }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun initObserver() {}

    override fun initOther() {
        // The button is wired here in initOther, while the title bar is set up in initView.
        binding.tvBack.setOnClickListener { onBackButtonClick(it) }
    }

    companion object {
        fun onBackButtonClick(view: View?) {
            // getInstance can return null, and the safe call then turns the click into a no-op.
            val stack = FragmentStackManager.getInstance()
            stack?.navigateTo(LoginFragment::class.java) // 登录页
        }

        /**
         * Goes to the same destination as onBackButtonClick.
         */
        fun onConfirmClick(view: View?) {
            val stack = FragmentStackManager.getInstance()
            stack?.navigateTo(LoginFragment::class.java) // 登录页
        }
    }
}
