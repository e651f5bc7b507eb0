/*
 * Shows whether a payment succeeded and sends every way back through one decision. handleArguments
 * reads the "payResult" and "orderPage" flags into two fields. initListener turns them into the
 * icon, the text and the state of the back button. The title-bar back button, tvBack and the
 * "backAction" bus all call handleBackAction. The views and the back handling both read these
 * fields, so they act as false until handleArguments sets them.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.payresult

import android.os.Bundle
import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import util.FragmentStackManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentPayResultBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment

class PayResultFragment : BaseFragment<FragmentPayResultBinding>() {

    /**
     * Both flags default to false, so a missing bundle or key is shown as a failed payment that
     * was not opened from an order page.
     */
    private var paySucceeded = false
    private var fromOrderPage = false

    /**
     * On success from an order page it sends an empty string on "payOrderSuccess" and then
     * navigates up. On success otherwise it pops the fragment stack back to SquareFragment, and
     * does nothing if getInstance returns null. On failure it only navigates up.
     */
    private fun handleBackAction() {
        if (paySucceeded) {
            if (fromOrderPage) {
                LiveDataBus.instance.with("payOrderSuccess", String::class.java).postValue("")
                findNavControllerForFragment().navigateUp()
            } else {
                FragmentStackManager.getInstance()?.let { manager ->
                    manager.popTo(SquareFragment::class.java)
                }
            }
        } else {
            findNavControllerForFragment().navigateUp()
        }
    }

    override fun initView() {
        //标题
        initTitleBar()
        titleBar_back_tv.setOnClickListener {
            handleBackAction()
        }
    }

    override fun initListener() {
        if (paySucceeded) {
            binding.imgPayResult.setBackgroundResource(R.mipmap.icon_reset_success)
            binding.tvPayResult.text = "支付成功"
        } else {
            binding.imgPayResult.setBackgroundResource(R.mipmap.icon_error)
            binding.tvPayResult.text = "支付失败"
            // With tvBack hidden on failure, only titleBar_back_tv and the "backAction" bus lead back.
            binding.tvBack.hideView()
        }

        // The label is replaced whatever the payment outcome, though on failure tvBack is already
        // hidden.
        if (fromOrderPage) {
            binding.tvBack.text = "返回"
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        paySucceeded = bundle?.getBoolean("payResult") ?:false
        fromOrderPage = bundle?.getBoolean("orderPage") ?: false
    }

    override fun initObserver() {
    }

    override fun initOther() {
        // Any Int posted on "backAction" triggers the same back handling while this fragment's view
        // lifecycle is active.
        LiveDataBus.instance.with("backAction", Int::class.java).observe(viewLifecycleOwner) {
            handleBackAction()
        }
        binding.tvBack.setOnClickListener {
            handleBackAction()
        }
    }

    override fun initData() {
    }
}
