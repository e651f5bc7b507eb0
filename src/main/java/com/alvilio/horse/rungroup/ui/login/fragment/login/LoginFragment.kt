/*
 * Runs the login screen, which offers three ways in: SMS code, password, or WeChat authorization.
 * Tapping tvPasswordLogin switches between the SMS and password layouts, and the text watchers
 * keep btnLogin enabled only while the visible inputs look complete. Every submit path goes
 * through checkAgreementThen before it calls ValidateLogonViewModel. Loading and error states
 * reach the user through the statusViewUtil dialog, while login results arrive in
 * observeInFragment, which stores user fields in PreferenceStore and then navigates. For WeChat,
 * the authorization code comes back on the LiveDataBus "code" channel and is passed to
 * loginWithCode.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.WeChatLoginTarget
import app.dialog.LoadingDialog
import intent.LoginIntent
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import dialog.MessageDialog
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.checkPhoneNumber
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.databinding.FragmentLoginBinding
import com.alvilio.horse.rungroup.ui.login.fragment.vm.ValidateLogonViewModel
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Only initListener reads this, to choose the starting layout. It therefore only takes effect
     * if handleArguments has already run, and it is not updated when the user switches modes
     * later.
     */
    private var isPasswordLogin: Boolean = false

    private val viewModel by viewModels<ValidateLogonViewModel>()

    companion object {
        fun createInstance() = LoginFragment()
    }

    override fun initListener() {
        val context = requireActivity()
        // observeLoginState sends every UiState update to this dialog, so the assignment must
        // happen before any state is collected.
        statusViewUtil = LoadingDialog(context)
        // Only the password case changes views here. Otherwise the views keep the state they were
        // given in the layout.
        if (isPasswordLogin){
            binding.apply {
                linSendPhoneCode.hideView()
                etLoginPassword.showView()
                tvForgetPassword.showView()
                tvPasswordLogin.text = "短信验证登录"
                tvTitle.text = "密码登录"
            }
        }
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setBackIcon(com.alvilio.horse.baselibrary.R.drawable.ic_baseline_close_24)
        // This finishes the whole hosting activity rather than popping this fragment, so the close
        // icon leaves the login flow entirely.
        titleBar_back_tv.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // If the bundle is null, or has no "passwordLogin" key, the result is false.
        isPasswordLogin = arguments?.getBoolean("passwordLogin") ?: false
    }

    override fun initOther() {
        binding.apply {
            tvPasswordLogin.setOnClickListener {
                // The current mode is not stored in a field. It is read from the password field's
                // visibility, so that visibility and linSendPhoneCode's visibility must always be
                // toggled as a pair.
                if (etLoginPassword.visibility == View.VISIBLE) {
                    linSendPhoneCode.showView()
                    etLoginPassword.hideView()
                    tvForgetPassword.makeInvisible()
                    tvPasswordLogin.text = "密码登录"
                    tvTitle.text = "短信验证登录"
                } else {
                    linSendPhoneCode.hideView()
                    etLoginPassword.showView()
                    tvForgetPassword.showView()
                    tvPasswordLogin.text = "短信验证登录"
                    tvTitle.text = "密码登录"
                }
                // The button state is recomputed straight after the switch, because the newly
                // visible field may be empty. For example, with phone "12345678901" (11
                // characters) and an empty code field, the button is disabled after switching to
                // SMS mode.
                btnLogin.isEnabled = etLoginPhone.trimEditText().length == 11 &&
                    (if (linSendPhoneCode.visibility == View.VISIBLE) etPhoneCode else etLoginPassword)
                        .trimEditText().isNotEmpty()
            }
            // The mode is chosen from linSendPhoneCode's visibility. The phone rule is exactly 11
            // trimmed characters, and no digits or prefix are checked here.
            etLoginPhone.addTextChangedCallback { text ->
                btnLogin.isEnabled = if (linSendPhoneCode.visibility == View.VISIBLE) {
                    text.length == 11 && etPhoneCode.trimEditText().isNotEmpty()
                } else {
                    text.length == 11 && etLoginPassword.trimEditText().isNotEmpty()
                }
            }
            // This watcher and the code-field watcher below each test only their own text plus the
            // phone length. They do not check which mode is showing.
            etLoginPassword.addTextChangedCallback { text ->
                btnLogin.isEnabled =
                    text.isNotEmpty() && etLoginPhone.trimEditText().length == 11
            }
            etPhoneCode.addTextChangedCallback { text ->
                btnLogin.isEnabled =
                    text.isNotEmpty() && etLoginPhone.trimEditText().length == 11
            }
            sendPhoneCode.setOnClickListener {
                etLoginPhone.trimEditText().checkPhoneNumber()
            }
            tvForgetPassword.setOnClickListener {
                this@LoginFragment.findNavControllerForFragment().navigateThrottled(
                    R.id.action_forgetPasswordFragment
                )
            }
            sendPhoneCode.setOnClickListener {
                // The ?: return usage shows that checkPhoneNumber gives null for a number it
                // rejects, and in that case no request is sent. "mobilelogin" is the purpose sent
                // with the code request. The SendPhoneCodeResult branch reacts to a successful
                // send.
                etLoginPhone.trimEditText().checkPhoneNumber() ?: return@setOnClickListener
                viewModel.sendPhoneCode(
                    SendPhoneCodeRequest(etLoginPhone.trimEditText(), "mobilelogin")
                )
            }
            btnLogin.setOnClickListener {
                // SMS mode builds LoginRequest(null, null, phone, code) with type 1. Password mode
                // builds LoginRequest(phone, password, null, null) with type 2. Field checks come
                // first and agreement comes last, so the agreement dialog appears only when the
                // input has already passed.
                if (linSendPhoneCode.visibility == View.VISIBLE) {
                    etLoginPhone.trimEditText().checkPhoneNumber() ?: return@setOnClickListener
                    etPhoneCode.trimEditText().nonBlankOrNull("验证码不能为空")
                        ?: return@setOnClickListener
                    checkAgreementThen(this) {
                        viewModel.login(
                            LoginRequest(
                                null,
                                null,
                                etLoginPhone.trimEditText(),
                                etPhoneCode.trimEditText()
                            ),
                            1
                        )
                    }
                } else {
                    etLoginPhone.trimEditText().checkPhoneNumber() ?: return@setOnClickListener
                    etLoginPassword.getTextOrToast("请输入密码") ?: return@setOnClickListener
                    checkAgreementThen(this) {
                        viewModel.login(
                            LoginRequest(
                                etLoginPhone.trimEditText(),
                                etLoginPassword.trimEditText(),
                                null,
                                null
                            ),
                            2
                        )
                    }
                }
            }
            ivWeChatLogin.setOnClickListener {
                checkAgreementThen(this) {
                    // The SDK is created and registered with the same string-resource id. If
                    // WeChat is missing, a toast is shown and no request is made.
                    val api = WXAPIFactory.createWXAPI(
                        mContext,
                        mContext.resources.getString(2131820772),
                        true
                    )
                    api.registerApp(mContext.resources.getString(2131820772))
                    if (!api.isWXAppInstalled) {
                        ToastUtils.showToast("您还没有安装微信")
                        return@checkAgreementThen
                    }
                    // The activity name is recorded before sending, presumably so the
                    // authorization callback can be routed back to this login activity. The
                    // resulting code comes back through the LiveDataBus observer registered below.
                    WeChatLoginTarget.setActivityName("com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity")
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "userinfo"
                    api.sendReq(req)
                }
            }
            tvUserXY.setOnClickListener {
                // The protocol type selects which document to load. The result arrives as
                // ProtocolsLoaded and opens a web view.
                viewModel.getProtocolList("user")
            }
            tvServiceAgreement.setOnClickListener {
                viewModel.getProtocolList("private")
            }
        }

        observeLoginState()

        // 收到授权 code 后登录
        LiveDataBus.instance.with("code", String::class.java).observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed
            // and will not call into a dead binding.
            viewModel.loginWithCode(it)
        }
    }


    private fun observeLoginState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED, so no dialogs or toasts are
            // shown while it is stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(state.showFlag)
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }
                        is UiState.Hidden -> {
                            //在完成或取消加载时调用
                            statusViewUtil.hide()
                        }
                    }
                }
        }
        // Results of the view-model calls triggered above arrive here. Branches left empty take no
        // action on the screen.
        viewModel.observeInFragment(this) { dataState ->
            when (dataState) {
                is LoginIntent.SendPhoneCodeResult -> {
                    binding.sendPhoneCode.start()
                }
                is LoginIntent.LoginFailed -> {

                }
                is LoginIntent.LoginResult -> {
                    // A null userinfo does nothing, and the user stays on the screen. The writes
                    // run in the fragment's lifecycleScope, not the view's.
                    dataState.userinfo?.let {
                        lifecycleScope.launch {
                            PreferenceStore.putValue(mContext, "isLogin", true)
                            PreferenceStore.putValue(mContext, "nickname", it.nickname ?: "")
                            PreferenceStore.putValue(mContext, "mobile", it.mobile ?: "")
                            PreferenceStore.putValue(mContext, "avatar", it.avatar ?: "")
                            PreferenceStore.putValue(mContext, "token", it.token ?: "")
                            // Numeric fields default to 0 and text fields default to an empty
                            // string, so missing values overwrite any earlier stored ones.
                            PreferenceStore.putValue(mContext, "user_id", it.userId ?: 0)
                            PreferenceStore.putValue(mContext, "tall", it.tall ?: "")
                            PreferenceStore.putValue(mContext, "weight", it.weight ?: "")
                            PreferenceStore.putValue(
                                mContext,
                                "openId",
                                it.open_id ?: ""
                            )
                            PreferenceStore.putValue(mContext, "sex", it.gender ?: 0)
                            PreferenceStore.putValue(mContext, "city", it.city ?: "")
                            PreferenceStore.putValue(mContext, "userUuid", it.uuid ?: "")
                            PreferenceStore.putValue(mContext, "identity", it.identity ?: "")
                            viewModel.reset()
                            // Only is_set == 0 leads to the profile-completion screen. Any other
                            // value, including null, opens MainActivity and finishes this
                            // activity.
                            if (it.is_set == 0) {
                                this@LoginFragment.findNavControllerForFragment().navigateThrottled(
                                    R.id.action_improveInformationFragment
                                )
                            } else {
                                startActivity(Intent(activity, MainActivity::class.java))
                                activity?.finish()
                            }
                        }
                    }
                }
                is LoginIntent.ProtocolFailed -> {

                }
                is LoginIntent.ProtocolsLoaded -> {
                    // Only the first protocol entry is used. With a null or empty list, the web
                    // view gets null for both webUrl and titleName.
                    val data: List<ProtocolData>? = dataState.data
                    startActivity(
                        Intent(mContext, LoadWebViewActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putString("webUrl", data?.firstOrNull()?.centent)
                                // isUrl is set to 1, which goes with a webUrl taken from the
                                // entry's centent field.
                                putInt("isUrl", 1)
                                putString("titleName", data?.firstOrNull()?.name)
                            })
                        }
                    )
                }
                is LoginIntent.LoginWithCodeResult -> {
                    // The WeChat path writes fewer fields than password or SMS login: mobile,
                    // openId and identity are not stored here, and "isLogin" is held back until a
                    // phone number is known.
                    dataState.userinfo?.let {
                        lifecycleScope.launch {
                            PreferenceStore.putValue(mContext, "nickname", it.nickname ?: "")
                            PreferenceStore.putValue(mContext, "avatar", it.avatar ?: "")
                            PreferenceStore.putValue(mContext, "token", it.token ?: "")
                            PreferenceStore.putValue(mContext, "user_id", it.userId ?: 0)
                            PreferenceStore.putValue(mContext, "tall", it.tall ?: "")
                            PreferenceStore.putValue(mContext, "weight", it.weight ?: "")
                            PreferenceStore.putValue(mContext, "sex", it.gender ?: 0)
                            PreferenceStore.putValue(mContext, "city", it.city ?: "")
                            PreferenceStore.putValue(mContext, "userUuid", it.uuid ?: "")
                            viewModel.reset()
                            // With no mobile, the user must bind a phone first, and is_set is
                            // passed on with a default of 1. The early return leaves "isLogin"
                            // unset for this path.
                            if (it.mobile.isNullOrEmpty()) {
                                this@LoginFragment.findNavControllerForFragment().navigateThrottled(
                                    R.id.action_bindPhoneFragment,
                                    bundleOf(
                                        "isSet" to (it.is_set ?: 1),
                                    )
                                )
                                return@launch
                            }

                            PreferenceStore.putValue(mContext, "isLogin", true)
                            // The same rule as phone login applies: is_set == 0 goes to profile
                            // completion, and every other value goes to MainActivity.
                            if (it.is_set == 0) {
                                this@LoginFragment.findNavControllerForFragment().navigateThrottled(
                                    R.id.action_improveInformationFragment
                                )
                            } else {
                                startActivity(Intent(activity, MainActivity::class.java))
                                activity?.finish()
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The binding parameter shadows the fragment's own binding inside this method. The action runs
     * straight away when the box is already ticked. Otherwise it runs only after confirming the
     * dialog.
     */
    private fun checkAgreementThen(binding: FragmentLoginBinding, action: () -> Unit) {
        binding.apply {
            if (!checkBoxIcon.isChecked) {
                requireActivity().let {
                    MessageDialog.Builder(it)
                        .setTitle("提示")
                        .setCancel("不同意")
                        .setConfirm("同意")
                        .setMessage("请阅读并同意《用户协议》和《隐私协议》")
                        .setListener(object : MessageDialog.OnListener {
                            // onConfirm is the only callback overridden, so choosing cancel runs
                            // no action and leaves the box unticked. Confirming ticks the box
                            // first, so later actions skip the dialog.
                            override fun onConfirm(dialog: BaseDialog?) {
                                checkBoxIcon.isChecked = true
                                action()
                            }
                        }).show()
                }
            } else {
                action()
            }
        }
    }
}
