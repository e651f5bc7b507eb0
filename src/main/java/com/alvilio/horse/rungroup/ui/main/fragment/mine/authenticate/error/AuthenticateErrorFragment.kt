/*
 * Shows an authentication error screen with two ways forward: a button that navigates to the
 * certificate authentication destination, and a title-bar text action that navigates to the
 * auxiliary certification destination. The screen also closes itself by navigating up when a
 * String is posted on the shared bus, so another screen can dismiss it. Of the init hooks, only
 * initView and initOther do any work.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.error

import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentAuthenticateErrorBinding

class AuthenticateErrorFragment : BaseFragment<FragmentAuthenticateErrorBinding>() {

    override fun initOther() {
        binding.tvReCer.setOnClickListener {
            // This retries authentication by opening the certificate authentication destination
            // through the throttled navigation helper.
            findNavControllerForFragment().navigateThrottled(
                R.id.action_certificateAuthenticationFragment
            )
        }
        // Any String posted under the "finishFragment" key closes this screen; the payload is
        // ignored and observing stops with this fragment's view lifecycle.
        LiveDataBus.instance.with("finishFragment", String::class.java)
            .observe(viewLifecycleOwner) {
                // The receiver is qualified because the observer lambda runs inside the bus
                // observer's scope.
                this@AuthenticateErrorFragment.findNavControllerForFragment()
                    .navigateUp()
            }
    }

    override fun initData() {
    }

    override fun initView() {
        // Sets up the title bar first, so the title-bar views used by the next lines are
        // configured before use.
        initTitleBar()
        setMoreRightIcon(0)
        titleBar_more_tv.text = "辅助认证"
        titleBar_more_tv.setOnClickListener {
            this@AuthenticateErrorFragment.findNavControllerForFragment().navigateThrottled(
                R.id.action_auxiliaryCertificationFragment
            )
        }
    }


    override fun initListener() {

    }

    override fun initObserver() {

    }
}
