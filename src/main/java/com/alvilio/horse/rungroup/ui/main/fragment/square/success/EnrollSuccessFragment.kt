/*
 * Shows the enrollment-success screen, where both the title-bar back control and the footer back
 * button send the user to SquareFragment through FragmentStackManager. Of the BaseFragment setup
 * hooks, only initView and initOther do any work.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.success

import android.view.View
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentEnrollSuccessBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment
import util.FragmentStackManager

class EnrollSuccessFragment : BaseFragment<FragmentEnrollSuccessBinding>() {
    override fun initData() {

    }

    override fun initView() {
        initTitleBar()
        titleBar_back_tv.setOnClickListener { goToSquare(it) }
    }

    override fun initObserver() {
    }

    override fun initListener() {
    }

    override fun initOther() {
        // The footer button is wired in initOther, not initView, but it leads to the same place as
        // the title-bar back control.
        binding.tvBack.setOnClickListener { goToSquareFromFooter(it) }
    }

    /**
     * Title-bar back navigates forward to SquareFragment instead of popping the stack. If
     * FragmentStackManager has no instance, the click does nothing.
     */
    private fun goToSquare(view: View) {
        val router = FragmentStackManager.getInstance()
        router?.navigate(SquareFragment::class.java)
    }

    /**
     * This is the same route as goToSquare: it asks FragmentStackManager for SquareFragment, and
     * the click does nothing when no manager instance exists.
     */
    private fun goToSquareFromFooter(view: View) {
        val router = FragmentStackManager.getInstance()
        router?.navigate(SquareFragment::class.java)
    }
}
