/*
 * Hosts the login flow's child screens inside frameContent. initListener subscribes to two
 * LiveDataBus events: a one-click login event opens LoginFragment and a one-click login success
 * event opens ImproveInformationFragment, each through a child fragment transaction. The posted
 * Boolean is handed to the helpers but does not change which screen is shown.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.login.main

import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentLoginMainBinding
import com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.ImproveInformationFragment
import com.alvilio.horse.rungroup.ui.login.fragment.login.LoginFragment

class LoginMainFragment : BaseFragment<FragmentLoginMainBinding>() {

    override fun initView() {}

    override fun initData() {}

    override fun initListener() {
        // Keys must match the posting side exactly and carry a Boolean. Observers are tied to this
        // fragment's view lifecycle, so delivery stops once it is destroyed.
        LiveDataBus.instance.with("isOneClickLogin", Boolean::class.java)
            .observe(viewLifecycleOwner) { flag: Boolean? -> showLoginFragment(this, flag) }
        // The success event leads to the profile-completion screen rather than back to the login
        // screen.
        LiveDataBus.instance.with("isOneClickLoginSuccess", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                showImproveInformationFragment(this, it)
            }
    }

    override fun initObserver() {}

    override fun initOther() {}

    companion object {
        /**
         * Uses add, not replace, so each event stacks a new LoginFragment over whatever
         * frameContent already holds.
         */
        private fun showLoginFragment(fragment: LoginMainFragment, flag: Boolean?) {
            fragment.childFragmentManager.beginTransaction()
                .add(R.id.frameContent, LoginFragment.createInstance())
                .commit()
        }

        /**
         * Also adds on top, so earlier child screens stay in the container beneath it.
         */
        private fun showImproveInformationFragment(fragment: LoginMainFragment, flag: Boolean?) {
            fragment.childFragmentManager.beginTransaction()
                .add(R.id.frameContent, ImproveInformationFragment.newInstance())
                .commit()
        }
    }
}
