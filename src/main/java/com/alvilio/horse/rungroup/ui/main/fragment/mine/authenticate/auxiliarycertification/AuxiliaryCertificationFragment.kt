/*
 * Lets the user name two other users by id as auxiliary certifiers, shows the two current
 * certification entries with their review status, and submits a new pair. Loading starts in
 * initObserver, and observeIntents turns each view-model action into UI updates. Pressing commit
 * validates the ids and calls verifyUsers. The UserDetailAction it produces triggers
 * submitCertTwo, and the AddUserCertTwoAction that follows reloads the entries. statusOne and
 * statusTwo, filled from a successful load, are shared between the observer and the commit handler
 * to block resubmission while a review is pending.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.action.usercert.UserCertAction
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import util.FragmentStackManager
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.bean.request.AddUserCertTwoRequest
import com.alvilio.horse.rungroup.bean.request.Multi
import com.alvilio.horse.rungroup.databinding.FragmentAuxiliaryCertificationBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.AuthenticateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification.vm.AuxiliaryCertificationViewModel
import kotlinx.coroutines.launch

class AuxiliaryCertificationFragment :
    BaseFragment<FragmentAuxiliaryCertificationBinding>() {
    private val viewModel: AuxiliaryCertificationViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_back_tv.setOnClickListener {
            // The safe call means nothing happens if no jumper is registered.
            FragmentStackManager.getCurrentJumper()?.jump(AuthenticateFragment::class.java)
        }

    }

    override fun initObserver() {
        // Only starts the load; the entries arrive later as a UserCertTwoAction handled in
        // observeIntents.
        viewModel.loadCertTwo()
    }

    /**
     * These stay null until a load returns at least two entries, so a first-time user is never
     * blocked by the waiting check.
     */
    private var statusOne: String? = null
    private var statusTwo: String? = null
    override fun initData() {
    }

    override fun initOther() {
        binding.btnCommit.setOnClickListener {
            // Resubmission is refused while either certifier is still reviewing, using the
            // statuses stored by the last load.
            if (statusOne == "waiting" || statusTwo == "waiting") {
                ToastUtils.showToast("认证正在审核中，请稍后")
                return@setOnClickListener
            }
            // A null result means the field was empty and ends the handler.
            binding.etIdOne.getTextOrToast("对方id不能为空") ?: return@setOnClickListener
            // Each id is compared, after trimming, with the signed-in user's uuid, and then the
            // two ids are compared with each other below.
            if (binding.etIdOne.trimEditText() == UserPrefs.uuidProvider.invoke()) {
                ToastUtils.showToast("输入的id不能是自己")
                return@setOnClickListener
            }
            binding.etIdTwo.getTextOrToast("对方id不能为空") ?: return@setOnClickListener
            if (binding.etIdTwo.trimEditText() == UserPrefs.uuidProvider.invoke()) {
                ToastUtils.showToast("输入的id不能是自己")
                return@setOnClickListener
            }
            if (binding.etIdOne.trimEditText() == binding.etIdTwo.trimEditText()) {
                ToastUtils.showToast("两个id不能相同")
                return@setOnClickListener
            }
            // Nothing is submitted here; the looked-up users come back as UserDetailAction, and
            // only that branch builds and sends the request.
            viewModel.verifyUsers(
                binding.etIdOne.trimEditText(),
                binding.etIdTwo.trimEditText()
            )
        }

        observeIntents()
    }

    /**
     * 订阅加载认证详情、提交认证与验证用户资料的 Intent。
     */
    fun observeIntents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and resumes when it starts
            // again, so dialog updates never reach a stopped view.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showEmpty()
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hideStatus()
                }
            }
        }
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is UserCertAction.UserCertTwoAction -> {
                    val response = action.response
                    // For example, a response with a single entry shows the no-data view and
                    // leaves statusOne and statusTwo unchanged, so commit stays available.
                    if (response.isNullOrEmpty() || response.size <= 1) {
                        binding.lineNoData.showView()
                        return@observeInFragment
                    }
                    binding.lineOne.showView()
                    binding.lineTwo.showView()
                    binding.view.showView()
                    binding.lineNoData.hideView()
                    // Only indices 0 and 1 are rendered; any further entries are ignored.
                    binding.tvMember.text = "辅助人员(2/2)"
                    binding.coilImageOne.loadCircleImage(
                        mContext,
                        response[0].user?.avatar,
                        com.alvilio.horse.baselibrary.R.mipmap.head_pic
                    )
                    binding.tvNameOne.text = response[0].user?.nickname
                    binding.tvIdOne.text = "ID：${response[0].user?.uuid}"
                    binding.tvFUTipOne.text = statusText(response[0].status)
                    binding.coilImageTwo.loadCircleImage(
                        mContext,
                        response[1].user?.avatar,
                        com.alvilio.horse.baselibrary.R.mipmap.head_pic
                    )
                    binding.tvNameTwo.text = response[1].user?.nickname
                    binding.tvIdTwo.text = "ID：${response[1].user?.uuid}"
                    binding.tvFUTipTwo.text = statusText(response[1].status)
                    // The button is locked only when both entries are "pass"; one "pass" and one
                    // "waiting" leaves it enabled, and the waiting guard handles that case
                    // instead.
                    if (response[0].status == "pass" && response[1].status == "pass") {
                        binding.btnCommit.isEnabled = false
                        binding.btnCommit.text = "已认证"
                    }
                    // These are stored after rendering and read by the commit guard on the next
                    // click.
                    statusOne = response[0].status
                    statusTwo = response[1].status
                }
                is UserCertAction.AddUserCertTwoAction -> {
                    ToastUtils.showToast("提交认证成功，请稍后")
                    // The reload picks up the new entries, normally in "waiting", which then block
                    // a duplicate submit.
                    viewModel.loadCertTwo()
                }
                is UserCertAction.UserDetailAction -> {
                    // If data is null, both Multi entries carry a null user id.
                    val data = action.response
                    // Both entries carry the same userIdProvider value and differ only in the
                    // looked-up user id.
                    viewModel.submitCertTwo(
                        AddUserCertTwoRequest(
                            listOf(
                                Multi(UserPrefs.userIdProvider.invoke(), data?.let { it.first?.id }),
                                Multi(UserPrefs.userIdProvider.invoke(), data?.let { it.second?.id })
                            )
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    override fun initListener() {
        // The dialog is tied to the host activity, and requireActivity throws if the fragment is
        // not attached.
        statusViewUtil = LoadingDialog(requireActivity())
        // A "security" identity locks the button before any entries load, whatever their statuses
        // turn out to be.
        if (UserPrefs.identityProvider() == "security") {
            binding.btnCommit.isEnabled = false
            binding.btnCommit.text = "已认证"
        }

    }

    /**
     * Maps the server status codes to display labels, for example "timeout" to "申请超时"; null or an
     * unknown code gives an empty string.
     */
    private fun statusText(status: String?): String {
        return when (status) {
            "waiting" -> "申请中"
            "nopass" -> "已拒绝"
            "pass" -> "已同意"
            "timeout" -> "申请超时"
            else -> ""
        }
    }
}
