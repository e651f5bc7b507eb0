/*
 * Shows the account security settings: the stored phone number and whether WeChat is bound, both
 * read from UserPrefs when the listeners are set up. A tap on the binding row either asks to
 * unbind and then calls the view model, or sends a WeChat authorization request. The auth code
 * comes back on the "wxCode" bus key and goes to viewModel.bindInviteCode. The view model's
 * loadState drives the loading dialog, and its bind and unbind actions update the stored openId,
 * the isWxBound flag, the row label and the "refreshMineInfo" bus key. isWxBound is the state that
 * the initial read, the click handler and the action handlers all share.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.accountsecurity

import app.action4.AppAction
import dialog.MessageDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentAccountSecurityBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.ToastUtils

class AccountSecurityFragment : BaseFragment<FragmentAccountSecurityBinding>() {

    /**
     * Chooses the path a tap on the binding row takes: true opens the unbind confirmation, false
     * starts WeChat authorization. It is set in initListener and again in both action handlers,
     * always together with the row label.
     */
    private var isWxBound = false

    private val viewModel: MineViewModel by viewModels()
    private val mBinding get() = binding
    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "账号安全"
    }

    override fun initListener() {
        // observeViewModel's collector calls statusViewUtil, so this assignment must have run
        // before any loadState value is collected.
        statusViewUtil = LoadingDialog(requireActivity())
        mBinding.settingBarPhone.setRightText(UserPrefs.mobileProvider.invoke())


        // Any non-empty openId counts as bound and an empty one as unbound, so the flag and the
        // label always start out matching each other.
        UserPrefs.openIdProvider.invoke().let {
            if (it.isNotEmpty()) {
                isWxBound = true
                mBinding.settingBarThirdBind.setRightText("已绑定")
            } else {
                isWxBound = false
                mBinding.settingBarThirdBind.setRightText("未绑定")
            }
        }

    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
        mBinding.settingBarPhone.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_changePhoneFragment)
        }

        mBinding.settingBarThirdBind.setOnClickListener {
            if (isWxBound) {
                MessageDialog.Builder(mContext).setTitle("提示").setMessage("您确认要解绑微信登录吗？")
                    .setOnConfirmListener(object : MessageDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Only the confirm listener sends the request, so dismissing the
                            // dialog leaves the binding, the flag and the label unchanged.
                            viewModel.submitAction()
                        }
                    }).show()
            } else {
                // The same app id resource is passed to both createWXAPI and registerApp.
                val api = WXAPIFactory.createWXAPI(
                    mContext,
                    mContext.resources.getString(com.alvilio.horse.baselibrary.R.string.wxChatAPPID), true
                )
                api.registerApp(mContext.resources.getString(com.alvilio.horse.baselibrary.R.string.wxChatAPPID))
                // Without WeChat installed, only a toast is shown and no request is sent.
                if (!api.isWXAppInstalled) {
                    ToastUtils.showToast("您还没有安装微信")
                    return@setOnClickListener
                }
                UserPrefs.deviceModel = "com.alvilio.horse.rungroup.ui.main.MainActivity"
                val request = SendAuth.Req()
                // The scope asks for user-info access, and WeChat returns the state value with its
                // response.
                request.scope = "snsapi_userinfo"
                request.state = "userinfo"
                api.sendReq(request)
            }
        }

        // Each code received on the bus is forwarded for binding, and tying the observer to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        LiveDataBus.instance.with("wxCode", String::class.java).observe(viewLifecycleOwner) {
            viewModel.bindInviteCode(it)
        }

        observeViewModel()
    }

    fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so the dialog is not touched while the view is
            // stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    when (result) {
                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(result.showFlag)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }
                        is UiState.Error -> {
                            statusViewUtil.showError(result.messageText)
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(result.messageText)
                        }
                        else -> {}
                    }
                }
        }

        // Only the bind and unbind actions are handled here, and every other action is ignored.
        viewModel.observeInFragment(this@AccountSecurityFragment) {
            when (it) {
                is AppAction.BindWXOpenIdAction -> {
                    lifecycleScope.launch {
                        PreferenceStore.putValue(mContext, "openId", "skjfekfekfj")
                        // The flag is updated along with the label, so the next tap on the row
                        // takes the unbind path.
                        isWxBound = true
                        ToastUtils.showToast("绑定成功")
                        mBinding.settingBarThirdBind.setRightText("已绑定")
                        LiveDataBus.instance.with("refreshMineInfo", String::class.java)
                            .postValue("")
                    }

                }

                is AppAction.UnBindWXOpenIdAction -> {
                    lifecycleScope.launch {
                        // Clearing openId makes the next check in initListener report the account
                        // as unbound.
                        PreferenceStore.putValue(mContext, "openId", "")
                        ToastUtils.showToast("解绑成功")
                        mBinding.settingBarThirdBind.setRightText("未绑定")
                        isWxBound = false
                    }
                    // Tells other observers of "refreshMineInfo" to reload, with an empty payload,
                    // just as the bind branch does.
                    LiveDataBus.instance.with("refreshMineInfo", String::class.java).postValue("")
                }

                else -> {}
            }
        }
    }

}
