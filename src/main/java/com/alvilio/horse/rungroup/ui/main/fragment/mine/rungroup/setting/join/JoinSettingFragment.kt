/*
 * Lets a run group's owner pick how members may join: right away, after approval, or not at all.
 * The chosen option is marked by showing its check icon. initListener creates the loading dialog
 * and marks the group's current mode. initOther wires the option clicks and starts observing.
 * Clicks on the first two options save through RunGroupSettingViewModel. Its loadState drives the
 * dialog, and its Saved event posts the mode on the "joinTypeAction" bus.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.join

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.FragmentJoinSettingBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.vm.RunGroupSettingViewModel
import event.UiEvent
import kotlinx.coroutines.launch

/**
 * 加团设置
 */
class JoinSettingFragment : BaseFragment<FragmentJoinSettingBinding>() {

    private val viewModel: RunGroupSettingViewModel by viewModels()

    private var runGroupData: RunGroupData? = null

    /**
     * Holds the code of the mode last chosen, "rightnow" or "afterauth", and stays empty until one
     * is known; this is the value posted after a save.
     */
    private var joinInType = ""
    /**
     * Index of the option currently shown as checked, kept in step by showJoinType.
     */
    private var joinMode = 0

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        runGroupData = arguments?.getParcelable("runGroupData")
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    fun observeState() {
        // flowWithLifecycle collects only while the view is at least STARTED, so state updates
        // stop in the background and resume when the view is shown again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Error -> {
                        statusViewUtil.showError(it.messageText)
                    }

                    is UiState.LoadingState -> {
                        statusViewUtil.showLoadingState()
                    }

                    is UiState.Loading -> {
                        statusViewUtil.showLoading(it.showFlag)
                    }

                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }
        viewModel.observeInFragment(this) {
            when (it) {
                is UiEvent.Saved -> {
                    ToastUtils.showToast("设置成功")
                    LiveDataBus.instance.with("joinTypeAction", String::class.java).postValue(joinInType)
                }
            }
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "加团设置"
    }

    override fun initOther() {
        binding.lineUnlimited.setOnClickListener {
            joinInType = "rightnow"
            showJoinType(0)
            // The request carries only the join type and the group id, which is null if no
            // runGroupData argument was given.
            viewModel.saveRunGroup(null, CreateMyRunGroupRequest(join_in_type = joinInType, id = runGroupData?.id))
        }
        binding.lineAuditJoin.setOnClickListener {
            joinInType = "afterauth"
            showJoinType(1)
            viewModel.saveRunGroup(null, CreateMyRunGroupRequest(join_in_type = joinInType, id = runGroupData?.id))
        }
        // This option only moves the check icon: nothing is saved and joinInType keeps its
        // previous value.
        binding.lineProhibitJoin.setOnClickListener {
            showJoinType(2)
        }
        observeState()
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        // Any other value, including null or missing group data, leaves joinInType empty and no
        // icon is changed here.
        when (runGroupData?.joinInType) {
            "rightnow" -> {
                joinInType = "rightnow"
                showJoinType(0)
            }

            "afterauth" -> {
                joinInType = "afterauth"
                showJoinType(1)
            }
        }
    }

    /**
     * For example, showJoinType(1) shows ivAuditJoin and hides the other two icons; values outside
     * 0 to 2 hide all three.
     */
    fun showJoinType(type: Int) {
        joinMode = type
        with(binding) {
            ivUnlimited.visibility = if (type == 0) View.VISIBLE else View.GONE
            ivAuditJoin.visibility = if (type == 1) View.VISIBLE else View.GONE
            ivProhibitJoin.visibility = if (type == 2) View.VISIBLE else View.GONE
        }
    }
}
