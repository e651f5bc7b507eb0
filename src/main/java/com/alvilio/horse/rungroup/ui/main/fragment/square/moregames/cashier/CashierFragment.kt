/*
 * Runs a checkout screen for a game entry: the arguments supply the game name, price, order id and
 * an orderPage flag, and the user picks WeChat Pay or Alipay and then commits, which calls
 * SignCompetitionViewModel.payOrder. When the view model emits a PayOrderAction, a WeChat payload
 * is parsed into a WXPayResponse and passed to launchWxPay, whose outcome comes back later as an
 * Int on the "wxPayCallback" bus channel. An Alipay payload goes to startAliPay along with success
 * and failure callbacks. Either route ends at the pay result destination, which receives payResult
 * and orderPage only on success. The view model's loadState drives a LoadingDialog, and payType
 * links the selection, commit and response handling.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.cashier

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.bean.WXPayResponse
import com.alvilio.horse.baselibrary.viewext.launchWxPay
import com.alvilio.horse.baselibrary.viewext.startAliPay
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentCashierBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign.vm.SignCompetitionViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.state.ViewAction
import app.util.GsonUtils
import util.FragmentStackManager
import app.util.ScreenUtil
import app.util.ToastUtils

class CashierFragment : BaseFragment<FragmentCashierBinding>() {

    private val signViewModel: SignCompetitionViewModel by viewModels()

    // 0 = WeChat Pay, 1 = Alipay
    private var payType = 0

    private var gameName: String? = null
    private var price: String? = null

    /**
     * Stays 0 when no bundle is given and is sent unchanged to payOrder.
     */
    private var orderId = 0

    /**
     * Used only to forward the caller's flag in the success bundle for the pay result screen.
     */
    private var orderPage = false

    override fun initListener() {
        // This dialog receives every loadState update collected in observeViewModel.
        statusViewUtil = LoadingDialog(requireActivity())

        // Both values come from handleArguments, and a null value leaves the text empty.
        binding.gameTextView.text = gameName
        binding.priceTextView.text = price
    }

    private fun onWeChatPayClick(view: View) {
        payType = 0
        // The check box index is payType plus one, so 0 maps to 1 here.
        updatePayCheckBoxes(1)
    }

    private fun onAliPayClick(view: View) {
        payType = 1
        updatePayCheckBoxes(2)
    }

    private fun onCommitClick(view: View) {
        // Taps inside ScreenUtil's fast-click window are dropped so that repeated taps do not
        // resend payOrder.
        if (ScreenUtil.isFastClick()) {
            return
        }
        val wechatPay = payType == 0
        // Only WeChat Pay is blocked when the app is missing. The check builds an API instance
        // from the app-id string resource, while Alipay proceeds without any check.
        if (wechatPay && !WXAPIFactory.createWXAPI(requireContext(), resources.getString(com.alvilio.horse.baselibrary.R.string.wxChatAPPID)).isWXAppInstalled) {
            ToastUtils.showToast("您还没有安装微信")
            return
        }
        signViewModel.payOrder(if (wechatPay) "wechat" else "alipay", orderId)
    }

    private fun onPaySuccess(s: String?) {
        // Rebroadcasts the success on a separate channel with an empty payload, then leaves this
        // screen.
        LiveDataBus.instance.with("payOrderSuccessAction", String::class.java).postValue("")
        findNavControllerForFragment().navigateUp()
    }

    private fun onWxPayCallback(integer: Int?) {
        // Only a code of exactly 0 counts as success. A null or any other value opens the result
        // screen without a bundle.
        if (integer == null || integer != 0) {
            findNavControllerForFragment().navigateThrottled(R.id.action_payResultFragment)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("payResult", true)
            bundle.putBoolean("orderPage", orderPage)
            findNavControllerForFragment().navigateThrottled(R.id.action_payResultFragment, bundle)
        }
    }

    /**
     * A value of 1 checks WeChat and 2 checks Alipay. Any other value clears both.
     */
    private fun updatePayCheckBoxes(checkedItem: Int) {
        binding.weChatPayCheckBox.isChecked = checkedItem == 1
        binding.aliPayCheckBox.isChecked = checkedItem == 2
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so the dialog is not
            // updated in the background.
            signViewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                        UiState.InitLoading -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        else -> {}
                    }
                }
        }

        signViewModel.observeInFragment(this) {
            when (it) {
                is ViewAction.PayOrderAction -> {
                    val result = it.responseValue
                    // This reads payType when the response arrives, so switching method after
                    // commit changes how the payload is handled.
                    if (payType == 0) {
                        var resultbean: WXPayResponse?
                        // Try upper-camel-case field names first, then fall back to the shared Gson instance
                        resultbean = try {
                            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(result, WXPayResponse::class.java)
                        } catch (ex: JsonSyntaxException) {
                            GsonUtils.gson.fromJson(result, WXPayResponse::class.java)
                        }
                        launchWxPay(resultbean)
                    } else {
                        // A null payload is passed as an empty string. The first lambda handles
                        // success and the second handles failure, and they build the same bundles
                        // as onWxPayCallback.
                        startAliPay(result ?: "", {
                            val bundle = Bundle()
                            bundle.putBoolean("payResult", true)
                            bundle.putBoolean("orderPage", orderPage)
                            findNavControllerForFragment().navigateThrottled(R.id.action_payResultFragment, bundle)
                        }, {
                            findNavControllerForFragment().navigateThrottled(R.id.action_payResultFragment)
                        })
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        // Back opens SquareFragment through FragmentStackManager instead of popping the nav stack.
        FragmentStackManager.getInstance()?.navigateTo(SquareFragment::class.java)
    }

    override fun initData() {
    }

    override fun initObserver() {
        binding.weChatPayLayout.setOnClickListener {
            onWeChatPayClick(it)
        }

        binding.aliPayLayout.setOnClickListener {
            onAliPayClick(it)
        }

        binding.commitButton.setOnClickListener {
            onCommitClick(it)
        }
        observeViewModel()
        // Both bus observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        LiveDataBus.instance.with("payOrderSuccess", String::class.java).observe(viewLifecycleOwner) {
            onPaySuccess(it)
        }
        LiveDataBus.instance.with("wxPayCallback", Int::class.java).observe(viewLifecycleOwner) {
            onWxPayCallback(it)
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        gameName = bundle?.getString("gameName")
        price = bundle?.getString("price")
        // getInt already yields 0 for a missing key, and the elvis operator covers a null bundle.
        orderId = bundle?.getInt("orderId") ?: 0
        orderPage = bundle?.getBoolean("orderPage") ?: false
    }

    override fun initOther() {
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        titleBar_title_tv.text = "收银台"
        titleBar_back_tv.setOnClickListener {
            onBackClick(it)
        }
    }
}
