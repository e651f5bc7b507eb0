/*
 * Shows a game's details: its HTML content in a WebView and a sign-up button whose state depends
 * on the registration window, the game's authUser value and the user's enrollment status.
 * initListener settles the button locally and, when access allows, asks CustomerViewModel to
 * enroll. The view model's replies arrive through observeEvents, which updates the button, opens
 * the customer-service dial dialog or the protocol page, and mirrors load state in a
 * LoadingDialog. The parcelable GameData read in handleArguments feeds each of these steps.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.action.CustomerAction
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.configureWebView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.databinding.FragmentGamesDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.vm.CustomerViewModel
import kotlinx.coroutines.launch
import dialog.MessageDialog

class GamesDetailsFragment : BaseFragment<FragmentGamesDetailsBinding>() {
    /**
     * Null until handleArguments runs; all readers use safe calls, so a missing "GameData"
     * argument shows no game content and treats the registration window as closed.
     */
    private var gameData: GameData? = null

    private val viewModel: CustomerViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "详情"
        setTitleBarMoreRightIcon(R.mipmap.icon_kf)
        titleBar_more_tv.setOnClickListener {
            onMemberClick(it)
        }
    }

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // This key must match the one onSignUpClick writes for the next destination.
        gameData = args?.getParcelable("GameData")
    }

    override fun initListener() {
        binding.webView.configureWebView()
        loadContentHtml(gameData?.content)
        // Assigned before any early return below, so getEventView has a dialog whichever branch is
        // taken.
        statusViewUtil = LoadingDialog(requireActivity())

        // Times are in seconds and converted to milliseconds; a null time becomes 0, so a missing
        // end time compares as already past and the button is disabled as ended.
        val startTime = (gameData?.registrationStartTime ?: 0L) * 1000
        val endTime = (gameData?.registrationEndTime ?: 0L) * 1000

        if (System.currentTimeMillis() > endTime) {
            binding.btnBM.isEnabled = false
            binding.btnBM.text = "报名已结束"
            return
        }

        if (System.currentTimeMillis() < startTime) {
            binding.btnBM.isEnabled = false
            binding.btnBM.text = "报名未开始"
            return
        }

        // Check authUser access
        val allowUser = gameData?.authUser?.contains("user") == true
        if (allowUser) {
            // The result comes back as EventRegistrationAction in observeEvents, which decides the
            // button's final state.
            viewModel.enroll(gameData?.id)
            return
        }

        // Exact match only; any other authUser value, including null, falls to the else branch and
        // disables the button.
        if (gameData?.authUser == "security") {
            // Checks the current user's identity string held in UserPrefs.
            val hasSecurity = UserPrefs.identityProvider()
                .contains("security")

            if (hasSecurity) {
                viewModel.enroll(gameData?.id)
            } else {
                binding.btnBM.isEnabled = false
                ToastUtils.showToast("只能是安全官才能报名参加")
            }
        } else {
            binding.btnBM.isEnabled = false
            ToastUtils.showToast("只能是团员才能报名参加")
        }
    }

    override fun initOther() {
        binding.btnBM.setOnClickListener { onSignUpClick(it) }
        binding.tvServiceAgreement.setOnClickListener { onSecurityClick(it) }
        observeEvents()
    }

    private fun onSecurityClick(view: View) {
        viewModel.loadSafetyProtocols("security")
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    private fun onSignUpClick(view: View) {
        // The agreement checkbox is the only gate here; closed or unauthorised cases were already
        // handled by disabling the button in initListener.
        if (!binding.checkBoxIcon.isChecked) {
            ToastUtils.showToast("请阅读并勾选同意条款")
            return
        }
        val controller = findNavControllerForFragment()
        // Forwards the same GameData to the sign-up destination under the same key.
        val args = Bundle().apply { putParcelable("GameData", gameData) }
        controller.navigateThrottled(
            R.id.action_signCompetitionFragment,
            args
        )
    }

    private fun onMemberClick(view: View) {
        viewModel.loadPhones()
    }

    private fun observeEvents() {
        val codeFlow = viewModel.loadState
        // Tied to the view lifecycle: collection pauses below STARTED and is cancelled when the
        // view is destroyed, so a destroyed view is never updated.
        viewLifecycleOwner.lifecycleScope.launch {
            codeFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                when (it) {
                    is UiState.Error -> getEventView().showError(it.messageText)
                    is UiState.LoadingState -> getEventView().showLoadingState()
                    is UiState.Loading -> getEventView().setLoadingVisible(it.showFlag)
                    is UiState.ShowToast -> getEventView().showToast(it.messageText)
                    is UiState.Hidden -> getEventView().hideLoading()
                }
            }
        }

        viewModel.observeInFragment(this) { action ->
            when (action) {
                is CustomerAction.CustomerPhoneAction -> {
                    // Only the first number is shown and dialled; a null or empty list shows a
                    // toast instead.
                    action.items?.takeIf { it.isNotEmpty() }?.let { phones ->
                        MessageDialog.DialogBuilder(requireActivity())
                            .setTitle("联系客服")
                            .setMessage("客服电话：${phones[0].phone}")
                            .setConfirmListener(object : MessageDialog.DialogListener {
                                override fun onConfirm(dialog: BaseDialog?) {
                                    val intent = Intent(Intent.ACTION_DIAL).apply {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // it does not place the call.
                                        data = Uri.parse("tel:${phones[0].phone}")
                                    }
                                    startActivity(intent)
                                }
                            })
                            .show()
                    } ?: run { ToastUtils.showToast("暂无客服电话") }
                }

                is CustomerAction.ProtocolAction -> {
                    val protocols = action.items
                    val intent = Intent(mContext, LoadWebViewActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            // The first protocol's content field is sent as webUrl with isUrl set
                            // to 1; a null or empty list passes null extras.
                            putString("webUrl", protocols?.getOrNull(0)?.centent)
                            putInt("isUrl", 1)
                            putString("titleName", protocols?.getOrNull(0)?.name)
                        })
                    }
                    startActivity(intent)
                }

                is CustomerAction.EventRegistrationAction -> {
                    action.items?.takeIf { it.isNotEmpty() }?.let { list ->
                        val userData = list[0]
                        val status = userData.status

                        // Only "hidden" re-enables the button, with the default label; for example
                        // "waiting" leaves it disabled showing the pre-registration label.
                        binding.btnBM.isEnabled = status == "hidden"
                        binding.btnBM.setText(
                            when (status) {
                                "normal", "done" -> "已报名"
                                "waiting" -> "预报名成功"
                                else -> "报名"
                            }
                        )
                    } ?: run {
                        // No enrollment record means the user can still sign up.
                        binding.btnBM.isEnabled = true
                        binding.btnBM.text = "报名"
                    }
                }
                else -> {}
            }

        }
    }

    private fun loadContentHtml(content: String?) {
        // Prepends a viewport tag and CSS that scale images and videos to the screen width and
        // strip paragraph margins before the game content.
        binding.webView.loadHtml(
            "<meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1.0, user-scalable=no\"> <style> img{width:100%; !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style>" +
                    "<style> video{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style>" + content
        )
    }

    private fun WebView.loadHtml(html: String) {
        clearCache(true)
        // With a null base URL, relative links in the content have no origin to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun getEventView(): LoadingDialog {
        return statusViewUtil
    }

    override fun onDestroyView() {
        // The WebView is detached from its parent before destroy is called on it.
        binding.webView.let { (it.parent as? ViewGroup)?.removeView(it) }
        binding.webView.destroy()
        super.onDestroyView()
    }
}
