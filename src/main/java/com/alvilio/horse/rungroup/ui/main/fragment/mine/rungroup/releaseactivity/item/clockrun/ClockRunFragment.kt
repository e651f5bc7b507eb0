/*
 * Builds a form for creating a "clockin" run-group activity from a name, a description and start
 * and end times chosen through pickers. The picker callbacks store timestamps in startTime and
 * endTime, and submit reads them back to validate and build a CreateRunGroupRequest for the view
 * model. Load states from the view model drive the LoadingDialog. A CreateRunGroupActivityAction
 * opens the success screen, and a "finishToRunGroup" bus event navigates up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.clockrun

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
import app.rungroup.action2.RunGroupAction
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.CreateRunGroupRequest
import com.alvilio.horse.rungroup.databinding.FragmentClockRunBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.vm.RunGroupActivityViewModel
import kotlinx.coroutines.launch

class ClockRunFragment : BaseFragment<FragmentClockRunBinding>() {

    private val viewModel: RunGroupActivityViewModel by viewModels()

    private var runGroupId: Int = 0 // 跑团ID

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // getInt yields 0 when the key is absent, and the elvis covers a null bundle, so
        // runGroupId is 0 whenever no group was passed.
        runGroupId = args?.getInt("runGroupId") ?: 0
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "打卡约跑"
    }

    override fun initListener() {
        // observeIntents calls statusViewUtil for every load state, so the dialog has to be
        // assigned before states are collected.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initData() {}

    override fun initObserver() {}

    override fun initOther() {
        val b = viewBinding
        // The binding is read once and handed to each handler, so the handlers do not look up
        // viewBinding themselves.
        b.btnSubmit.setOnClickListener { v -> onSubmitClick(b, v) }
        b.settingBarStartTime.setOnClickListener { v -> onStartTimeClick(b, v) }
        b.settingBarEndTime.setOnClickListener { v -> onEndTimeClick(b, v) }
        //订阅
        LiveDataBus.instance.with("finishToRunGroup", String::class.java).observe(viewLifecycleOwner) { pair ->
            onFinishToRunGroup(pair)
        }
        observeIntents()
    }

    /**
     * Hold the timestamps from the pickers; 0 means nothing was chosen yet or the picker returned
     * a null timestamp.
     */
    private var startTime: Int = 0
    private var endTime: Int = 0

    private fun setStartTime(startTime: Int) {
        this.startTime = startTime
    }

    private fun setEndTime(endTime: Int) {
        this.endTime = endTime
    }


    /**
     * 提交按钮点击事件
     */
    private fun onSubmitClick(b: FragmentClockRunBinding, v: View) {
        // Each check returns early when its text is blank, passing nonBlankOrNull the prompt for
        // that field.
        val name = b.etName.trimEditText().nonBlankOrNull("请输入活动名称") ?: return
        val tip = b.etActivityTip.trimEditText().nonBlankOrNull("请输入活动说明") ?: return
        // This local shadows the field and is used only for the blank check; the request uses the
        // stored timestamp.
        val startTime = b.settingBarStartTime.getRightText().toString().nonBlankOrNull("请选择开始时间") ?: return
        b.settingBarEndTime.getRightText().toString().nonBlankOrNull("请选择结束时间") ?: return
        // Equal or reversed times are rejected, e.g. start 1000 and end 1000 stop here, while end
        // 2000 passes. An end label set with a null timestamp leaves endTime at 0, which also
        // fails.
        if (this.startTime >= this.endTime) {
            ToastUtils.showToast("结束时间必须大于开始时间")
            return
        }
        // Name and content are read from the inputs again instead of reusing the validated values.
        viewModel.createRunGroupActivity(
            CreateRunGroupRequest(
                group_id = runGroupId,
                user_id = UserPrefs.userIdProvider.invoke(),
                type = "clockin",
                name = b.etName.trimEditText(),
                content = b.etActivityTip.trimEditText(),
                start_time = this.startTime,
                end_time = this.endTime
            )
        )

    }

    /**
     * 开始选择器
     */
    private fun onStartTimeClick(b: FragmentClockRunBinding, v: View) {
        hideKeyboard()
        // The callback updates both the stored timestamp and the label that submit checks for
        // blankness.
        showTimePicker(
            timeCallbackBlock = { time: String?, timestamp: Int? ->
                setStartTime(timestamp ?: 0)
                b.settingBarStartTime.updateRightText(time)
            }
        )
    }

    /**
     * 结束选择器
     */
    private fun onEndTimeClick(b: FragmentClockRunBinding, v: View) {
        hideKeyboard()
        // Same as the start picker, but writes endTime and the end label.
        showTimePicker(
            timeCallbackBlock = { time: String?, timestamp: Int? ->
                setEndTime(timestamp ?: 0)
                b.settingBarEndTime.updateRightText(time)
            }
        )
    }

    /**
     * 收到结束事件后返回
     */
    private fun onFinishToRunGroup(pair: String?) {
        // Posts an empty string on the same channel, replacing the value that triggered this call,
        // and then leaves the screen.
        LiveDataBus.instance.with("finishToRunGroup", String::class.java).postValue("")
        backToRunGroup()
    }

    /**
     * 收集加载状态与 Intent
     */
    private fun observeIntents() {
        // The coroutine is scoped to the view lifecycle, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED and restarts when it returns,
            // so the dialog is not touched while the screen is stopped.
            viewModel.loadState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showErrorMessage(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoading()
                    is UiState.Loading -> statusViewUtil.setLoadingVisible(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToastMessage(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hideLoading()
                    else -> {}
                }
            }
        }
        // Only CreateRunGroupActivityAction is acted on; every other action falls through to the
        // empty branch.
        viewModel.observeInFragment(this) { intent: RunGroupAction ->
            when (intent) {
                is RunGroupAction.CreateRunGroupActivityAction -> {//去成功页面
                    findNavControllerForFragment().navigateThrottled(
                        R.id.action_releaseSuccessFragment,
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 返回上一页
     */
    private fun backToRunGroup() {
        // Pops a single destination from the back stack of this fragment's nav controller.
        findNavControllerForFragment().navigateUp()
    }
}
