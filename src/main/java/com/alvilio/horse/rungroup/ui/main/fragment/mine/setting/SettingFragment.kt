/*
 * Presents the settings screen of the mine section. Most rows navigate through the fragment's nav
 * controller to a sub-screen, while the privacy-policy row, account cancellation and logout go
 * through SettingViewModel or confirmation dialogs. initOther wires every click listener and then
 * calls observeSettingIntents, which subscribes to the view model's loadState flow for loading,
 * toast and error feedback, and to its view-state events for protocol lists and cancellation
 * results. That feedback goes to statusViewUtil, which initListener assigns as a LoadingDialog, so
 * it must be set before any loadState value is collected. Logout and a successful cancellation end
 * the same way: they call ServiceLocator.unregister for RunGroupApi, start ValidateLogonActivity
 * and finish the host activity.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting

import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.api.RunGroupApi
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentSettingBinding
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.vm.SettingViewModel
import dialog.MessageDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.network.ServiceLocator
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import viewstate.SettingViewState
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.util.ScreenUtil
import app.util.ToastUtils
import app.util.dataStore

class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    private val viewModel: SettingViewModel by viewModels()
    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the avatar is reloaded whenever the user returns from a
        // sub-screen such as the personal info page; head_pic is passed as the third argument to
        // loadCircleImage.
        binding.coilImage.loadCircleImage(mContext, UserPrefs.avatarProvider(), com.alvilio.horse.baselibrary.R.mipmap.head_pic)
    }
    /**
     * Registers all row listeners and, as its last step, starts the two subscriptions in
     * observeSettingIntents.
     */
    override fun initOther() {
        binding.lineBasicSetting.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_personalInfoFragment)
        }
        //账号与安全
        binding.settingBarAccountSecurity.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_accountSecurityFragment)
        }
        //登录密码
        binding.settingBarLoginPassword.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_loginPasswordFragment)
        }
        //消息提醒
        binding.settingBarMessageReminder.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_messageReminderFragment)
        }
        //地址管理
        binding.settingBarAddressSettings.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_addressManageFragment)
        }
        //权限设置
        binding.settingBarPermissionSettings.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_permissionSettingsFragment)
        }
        //隐私政策
        binding.settingBarPrivacyPolicy.setOnClickListener {
            // Unlike the agreement row, which navigates to a list screen, this asks the view model
            // for protocols of type "private"; the answer comes back as
            // SettingViewState.ProtocolList and is opened in observeSettingIntents.
            viewModel.loadProtocols("private")
        }
        //用户协议
        binding.settingBarAgreement.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_agreementListFragment)
        }
        //互动意见
        binding.settingBarFeedback.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_feedbackFragment)
        }

        binding.tvAccountLogOff.setOnClickListener {
            MessageDialog.DialogBuilder(requireActivity())
                .setTitle("提示")
                .setMessage("注销后将清空你的所有相关信息，是否确定注销？")
                .setPositiveButton("注销账号")
                .setNegativeButton("我点错了")
                .setListener(object : MessageDialog.DialogListener {
                    override fun onCancel(dialog: BaseDialog?) {

                    }
                    // Cancellation starts only after the user confirms in the dialog; onCancel
                    // does nothing, so dismissing the dialog leaves the account untouched.
                    override fun onConfirm(dialog: BaseDialog?) {
                        lifecycleScope.launch {
                            // Reads one snapshot of the user_id key from the preferences DataStore
                            // with first(), so collection stops after a single value; when the key
                            // is absent the id falls back to 0, and cancelAccount is called with
                            // userId = 0.
                            val userId = mContext.dataStore.data
                                .map { it[intPreferencesKey("user_id")] ?: 0 }
                                .first()
                            viewModel.cancelAccount(userId = userId)
                        }
                    }
                })
                .show()
        }

        binding.tvLogout.setOnClickListener {
            MessageDialog.DialogBuilder(requireActivity())
                .setTitle("退出登录")
                .setMessage("您确定要退出登录吗?")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setListener(object : MessageDialog.DialogListener {
                    override fun onCancel(dialog: BaseDialog?) {

                    }

                    // Logout does not call the view model; it only unregisters the API, opens the
                    // login screen and finishes the current activity, the same steps the
                    // CancelResult branch takes after a successful cancellation.
                    override fun onConfirm(dialog: BaseDialog?) {
                        lifecycleScope.launch {
                            ServiceLocator.unregister(RunGroupApi::class.java)
                            startActivity(Intent(activity, ValidateLogonActivity::class.java))
                            activity?.finish()
                        }
                    }
                })
                .show()
        }
        //订阅导航参数
        observeSettingIntents()
    }
    override fun initView() {
        this.initTitleBar()
        titleBar_title_tv.text = "设置"
    }

    override fun initData() {
    }

    /**
     * Only fills the footer text: "V" plus the version name from ScreenUtil, then a fixed line
     * after a newline.
     */
    override fun initObserver() {

        binding.tvTipAction.text =
            "V" + ScreenUtil.getVersionName(mContext) + "\n京ICP备12345678号-1"
    }
    /**
     * 订阅导航参数
     */
    fun observeSettingIntents() {

        // ② 框架状态订阅
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses whenever the view drops below STARTED and resumes when it is
            // started again, so loading states never touch the dialog while stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }

        // ② 导航事件处理
        viewModel.observeInFragment(this) {state ->
            when(state){
                is SettingViewState.ProtocolList ->{
                    // result is true only when a protocol list is present and non-empty and the
                    // web page has been started; a null list stops at the first ?. and an empty
                    // list fails takeIf, and both end in ?:false and the toast below. For example,
                    // a list of two protocols opens only the first one.
                    val result = state.protocols
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            startActivity(
                                Intent(mContext, LoadWebViewActivity::class.java).apply {
                                    putExtras(
                                        Bundle().apply {
                                            // The first protocol's centent is passed as webUrl,
                                            // together with isUrl = 1 and the protocol's name as
                                            // titleName.
                                            putString("webUrl", it[0].centent)
                                            putInt("isUrl", 1)
                                            putString("titleName", it[0].name)
                                        }
                                    )
                                }
                            )
                            true
                        }?:false

                    if (!result) {
                        ToastUtils.showToast("暂无协议内容")
                    }
                }
                is SettingViewState.CancelResult->{
                    // Shows the success toast before leaving, then repeats the logout sequence: it
                    // unregisters RunGroupApi, starts ValidateLogonActivity and finishes the host
                    // activity.
                    lifecycleScope.launch {
                        ToastUtils.showToast("账号注销成功")
                        ServiceLocator.unregister(RunGroupApi::class.java)
                        startActivity(Intent(activity, ValidateLogonActivity::class.java))
                        activity?.finish()
                    }
                }
            }
        }
    }
    /**
     * Creates the LoadingDialog that the loadState collector in observeSettingIntents calls
     * through statusViewUtil for loading, toast, error and hide states.
     */
    override fun initListener() {
        // 初始化加载UI
        statusViewUtil = LoadingDialog(requireActivity())
    }

}
