/*
 * Handles a login screen that offers WeChat authorization, a switch to phone-number login and
 * links to the user and privacy agreements. WeChat login must first have agreement consent, then
 * sends an auth request through the WeChat SDK and waits for a login code on the "code" bus
 * channel, which goes to the view model's loginWithCode. The view model's load state drives the
 * loading dialog. Its intents either store the returned user fields and route to phone binding,
 * profile completion or the main activity, or open the first loaded protocol in a web view.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.login.oneclicklogin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentOneClickLoginBinding
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import intent.LoginIntent
import kotlinx.coroutines.launch
import dialog.MessageDialog

class OneClickLoginFragment : BaseFragment<FragmentOneClickLoginBinding>() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this fragment and serves both
     * the click handlers and the collectors below.
     */
    private val viewModel: ValidateLogonViewModel by viewModels()

    companion object {
        fun createFragment(): OneClickLoginFragment = OneClickLoginFragment()
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {

        // The loadState collector in observeLoginIntents calls statusViewUtil, so it must hold
        // this dialog before any state is collected.
        statusViewUtil = LoadingDialog(requireActivity())
    }


    override fun initOther() {
        binding.tvChangePhoneNumber.setOnClickListener { navigateToLogin(it) }
        binding.ivWeChatLogin.setOnClickListener { onWeChatLoginClick(binding, it) }
        binding.tvUserXY.setOnClickListener { onUserAgreementClick(it) }
        binding.tvServiceAgreement.setOnClickListener { onPrivacyPolicyClick(it) }

        // The "code" channel delivers the login code that is passed to loginWithCode. Observing
        // with the fragment's view as owner stops delivery once it is destroyed.
        LiveDataBus.instance.with("code", String::class.java).observe(viewLifecycleOwner) { code ->
            onCodeReceived(code)
        }
        observeLoginIntents()
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
        // Closing finishes the whole host activity rather than popping a navigation entry.
        titleBar_back_tv.setOnClickListener { onCloseClick(it) }
    }

    /**
     * The app ID comes from a string resource and is used both to create and to register the API.
     * If WeChat is not installed, a toast is shown and no request is sent. Otherwise an activity
     * class name is stored in UserPrefs.deviceModel before the request goes out.
     */
    private fun onWeChatLoginClick(binding: FragmentOneClickLoginBinding, view: View) {
        checkAgreementThen(binding) {
            val api =
                WXAPIFactory.createWXAPI(mContext, mContext.resources.getString(com.alvilio.horse.baselibrary.R.string.wxChatAPPID), true)
            api.registerApp(mContext.resources.getString(com.alvilio.horse.baselibrary.R.string.wxChatAPPID))
            if (!api.isWXAppInstalled) {
                ToastUtils.showToast("您还没有安装微信")
                // Returns only from the lambda passed to checkAgreementThen, so nothing after the
                // install check runs.
                return@checkAgreementThen
            }
            UserPrefs.deviceModel = "com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity"
            val req = SendAuth.Req()
            // Under the WeChat SDK's OAuth flow, "snsapi_userinfo" asks for user-info scope, and
            // the state value is echoed back with the authorization result.
            req.scope = "snsapi_userinfo"
            req.state = "userinfo"
            api.sendReq(req)
        }
    }

    private fun onUserAgreementClick(view: View) {
        // The type string selects which protocol list the view model loads. The result comes back
        // as a ProtocolsLoaded intent.
        viewModel.getProtocolList("user")
    }

    private fun onPrivacyPolicyClick(view: View) {
        viewModel.getProtocolList("private")
    }

    private fun onCodeReceived(code: String) {
        viewModel.loginWithCode(code)
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    private fun navigateToLogin(view: View) {
        val navController = findNavControllerForFragment()
        val args = Bundle().apply {
            // False asks the login destination for its non-password (phone) mode.
            putBoolean("passwordLogin", false)
        }
        navController.navigateThrottled(R.id.action_loginFragment, args)
    }

    private fun observeLoginIntents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and resumes when it returns, so
            // dialog updates only happen while the screen is visible.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hideLoading()
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                }
            }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is LoginIntent.LoginWithCodeResult -> intent.userInfo?.let { userInfo ->
                    lifecycleScope.launch {
                        PreferenceStore.putValue(mContext, "isLogin", true)
                        PreferenceStore.putValue(mContext, "nickname", userInfo.nickname ?: "")
                        PreferenceStore.putValue(mContext, "avatar", userInfo.avatar ?: "")
                        PreferenceStore.putValue(mContext, "token", userInfo.token ?: "")
                        PreferenceStore.putValue(mContext, "user_id", userInfo.userId ?: 0)
                        PreferenceStore.putValue(mContext, "tall", userInfo.tall ?: "")
                        PreferenceStore.putValue(
                            mContext,
                            "weight",
                            userInfo.weight ?: ""
                        )
                        PreferenceStore.putValue(
                            mContext,
                            "sex",
                            userInfo.gender ?: 0
                        )
                        PreferenceStore.putValue(mContext, "city", userInfo.city ?: "")
                        PreferenceStore.putValue(mContext, "userUuid", userInfo.uuid ?: "")

                        viewModel.reset()
                        // Routing example: an empty mobile goes to phone binding with isSet set to
                        // is_set, or 1 when it is null. A mobile with is_set == 0 goes to profile
                        // completion. A mobile with is_set null or 1 opens MainActivity and
                        // finishes this activity.
                        if (userInfo.mobile.isNullOrEmpty()) {
                            val navController = this@OneClickLoginFragment.findNavControllerForFragment()
                            val args = Bundle().apply {
                                putInt("isSet", userInfo.is_set ?: 1)
                            }
                            navController.navigateThrottled(R.id.action_bindPhoneFragment, args)
                        } else if (userInfo.is_set != null && userInfo.is_set == 0) {
                            val navController = this@OneClickLoginFragment.findNavControllerForFragment()
                            navController.navigateThrottled(R.id.action_improveInformationFragment)
                        } else {
                            startActivity(Intent(activity, MainActivity::class.java))
                            activity?.finish()
                        }
                    }
                }

                is LoginIntent.ProtocolsLoaded -> {
                    val intentWeb = Intent(mContext, LoadWebViewActivity::class.java)
                    val bundle = Bundle()
                    // Only the first protocol entry is used: its centent becomes the URL and its
                    // name the title, and isUrl = 1 goes with them.
                    bundle.putString("webUrl", intent.protocols?.get(0)?.centent)
                    bundle.putInt("isUrl", 1)
                    bundle.putString("titleName", intent.protocols?.get(0)?.name)
                    intentWeb.putExtras(bundle)
                    startActivity(intentWeb)
                }
                else -> {}
            }
        }
    }

    /**
     * If the checkbox is already ticked, the action runs at once. Otherwise a consent dialog
     * appears, and confirming ticks the box before running the action. Only onConfirm is
     * overridden, so declining leaves the box unticked and skips the action.
     */
    private fun checkAgreementThen(binding: FragmentOneClickLoginBinding, action: () -> Unit) {
        if (binding.checkBoxIcon.isChecked) {
            action()
        } else {
            MessageDialog.Builder(requireActivity()).setTitle("提示").setNegativeText("不同意").setPositiveText("同意")
                .setMessage("请阅读并同意《用户协议》和《隐私协议》").setListener(
                    object : MessageDialog.DialogListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            binding.checkBoxIcon.isChecked = true
                            action()
                        }
                    }).show()
        }
    }
}
