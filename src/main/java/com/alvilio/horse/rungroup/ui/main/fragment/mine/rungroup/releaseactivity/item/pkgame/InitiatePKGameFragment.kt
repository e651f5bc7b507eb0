/*
 * Collects the settings for a PK competition, checks them and submits them through
 * RunGroupActivityViewModel. The pickers and dialogs write their results into both the fields
 * below and the labels on the setting bars. The view model reports results as RunGroupAction
 * values. A create action starts the matching send call, and a send action navigates to the next
 * screen. The group-set load fills maxRunGroups, which caps the group count that submission
 * accepts.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.pkgame

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.action2.RunGroupAction
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ChoiceDialog
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.CreateGarmeTraRequest
import com.alvilio.horse.rungroup.databinding.FragmentInitiatePkGameBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.vm.RunGroupActivityViewModel
import kotlinx.coroutines.launch

/**
 * PK 赛发起。
 */
class InitiatePKGameFragment : BaseFragment<FragmentInitiatePkGameBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it lives only as long as the fragment.
     */
    private val viewModel: RunGroupActivityViewModel by viewModels()
    /**
     * Lazy, so the helper is built from mActivity on the first distance tap, not during
     * construction.
     */
    private val dialogHelper by lazy { DialogHelper(mActivity) }

    /**
     * Set from the picker's millis value and compared with endTime on submit. It stays 0 until a
     * time is picked.
     */
    private var startTime = 0
    private var endTime = 0
    /**
     * Read from the arguments and sent as group_id with both create calls and both send calls.
     */
    private var runGroupId = 0
    /**
     * Upper bound for the entered group count, filled by RunGroupSetAction. While it is 0, every
     * count fails the maximum check.
     */
    private var maxRunGroups = 0
    /**
     * Either "public" or "point"; it chooses between createPk and createPointPk. The default
     * matches the type dialog's default index 0.
     */
    private var activityType = "public"
    /**
     * Set to "time" or "speed" by the subject dialog. Submit checks the label text, not this
     * field.
     */
    private var pkProject = ""
    private var distance = 0.0

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "PK赛"
        // Panning, rather than resizing, moves the window so the focused input stays visible above
        // the keyboard.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun initData() = Unit

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // When the arguments are null or lack the key, this falls back to 0.
        runGroupId = arguments?.getInt("runGroupId") ?: 0
    }

    override fun initObserver() {
        // The result comes back as RunGroupSetAction in observeStates, where it sets maxRunGroups
        // and the hint.
        viewModel.loadRunGroupSets("pk")
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initOther() {
        binding.apply {
            // Each handler receives the binding through apply's receiver, so it can write its
            // label directly.
            settingBarStartTime.setOnClickListener { onStartTimeClick(this) }
            settingBarEndTime.setOnClickListener { onEndTimeClick(this) }
            settingBarPKType.setOnClickListener { onPkTypeClick(this) }
            settingBarPKJob.setOnClickListener { onPkJobClick(this) }
            settingBarLC.setOnClickListener { onDistanceClick(this) }
            btnSubmit.setOnClickListener { onSubmitClick(this) }
        }

        // Observed with the fragment's view as owner, so the callback stops when the view is
        // destroyed.
        LiveDataBus.instance.with("refreshMineAchievementsData", String::class.java)
            .observe(viewLifecycleOwner) { onRefreshed() }

        observeStates()
    }

    private fun onStartTimeClick(binding: FragmentInitiatePkGameBinding) {
        hideKeyboard()
        // A null millis value becomes 0. If both times end up 0, the start-before-end check
        // rejects them.
        showTimePicker(type = 1) { time, millis ->
            startTime = (millis ?: 0)
            binding.settingBarStartTime.rightText = time
        }
    }

    private fun onEndTimeClick(binding: FragmentInitiatePkGameBinding) {
        hideKeyboard()
        showTimePicker(type = 1) { time, millis ->
            endTime = (millis ?: 0)
            binding.settingBarEndTime.rightText = time
        }
    }

    private fun onPkTypeClick(binding: FragmentInitiatePkGameBinding) {
        ChoiceDialog.Builder(requireActivity())
            .setTitle("请选择PK类型")
            .setItems("公开PK赛", "指定PK赛")
            .setSingleChoice()
            .setDefaultIndex(0)
            .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                override fun onSelected(dialog: BaseDialog?, dataList: HashMap<Int, String>) {
                    // An entry at key 0 means the first item was chosen; otherwise the value at
                    // key 1 is used. For example, picking 指定PK赛 sets activityType to "point" and
                    // changes the button text to 选择跑团.
                    val selectedValue = dataList[0]?.takeIf(String::isNotEmpty)?.also {
                        activityType = "public"
                        binding.btnSubmit.text = "发起PK"
                    } ?: dataList[1].also {
                        activityType = "point"
                        binding.btnSubmit.text = "选择跑团"
                    }
                    binding.settingBarPKType.rightText = selectedValue
                }

                override fun onCancel(dialog: BaseDialog?) = Unit
            })
            .show()
    }

    private fun onPkJobClick(binding: FragmentInitiatePkGameBinding) {
        ChoiceDialog.Builder(requireActivity())
            .setTitle("请选择PK项目")
            .setItems("总用时", "平均配速")
            .setSingleChoice()
            .setDefaultIndex(0)
            .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                override fun onSelected(dialog: BaseDialog?, dataList: HashMap<Int, String>) {
                    // Uses the same key-0-else-key-1 rule: the first item maps to "time" and the
                    // second to "speed".
                    val selectedValue = dataList[0]?.takeIf(String::isNotEmpty)?.also {
                        pkProject = "time"
                    } ?: dataList[1].also {
                        pkProject = "speed"
                    }
                    binding.settingBarPKJob.rightText = selectedValue
                }

                override fun onCancel(dialog: BaseDialog?) = Unit
            })
            .show()
    }

    private fun onDistanceClick(binding: FragmentInitiatePkGameBinding) {
        // The label shows the picked value followed by 公里, while distance holds it as a Double for
        // the request.
        dialogHelper.showMileageDialog { mileage ->
            distance = mileage.toDouble()
            binding.settingBarLC.rightText = "${mileage}公里"
        }
    }

    private fun onSubmitClick(binding: FragmentInitiatePkGameBinding) {
        // Each check returns when nonBlankOrNull gives null, so submission stops at the first
        // field that fails.
        if (binding.etName.trimEditText().nonBlankOrNull("请输入活动名称") == null) return
        // Whether a time was picked is judged by the displayed label text, not by startTime.
        if (binding.settingBarStartTime.rightText.toString().nonBlankOrNull("请选择开始时间") == null) return
        if (binding.settingBarEndTime.rightText.toString().nonBlankOrNull("请选择结束时间") == null) return
        // Equal times are rejected as well. For example, startTime 100 with endTime 100 stops
        // here.
        if (startTime >= endTime) {
            ToastUtils.showToast("结束时间必须大于开始时间")
            return
        }
        if (binding.etRunGroupNumber.trimEditText().nonBlankOrNull("请输入跑团数量") == null) return
        // The accepted range is 2 to maxRunGroups. With maxRunGroups at 5, entering 6 stops here,
        // and any maxRunGroups below 2 rejects every value.
        if (binding.etRunGroupNumber.trimEditText().toInt() > maxRunGroups) {
            ToastUtils.showToast("输入的跑团数量不能大于${maxRunGroups}个")
            return
        }
        if (binding.etRunGroupNumber.trimEditText().toInt() < 2) {
            ToastUtils.showToast("输入的跑团数量之少为2个")
            return
        }
        if (binding.etCSNumber.trimEditText().nonBlankOrNull("请输入参赛人数") == null) return
        // Zero or a negative participant count is refused.
        if (binding.etCSNumber.trimEditText().toInt() <= 0) {
            ToastUtils.showToast("输入的参赛人数必须大于0")
            return
        }
        if (binding.settingBarPKJob.rightText.toString().nonBlankOrNull("请选择PK项目") == null) return
        if (binding.settingBarLC.rightText.toString().nonBlankOrNull("请选择总公里数") == null) return

        // The button stays disabled until the create callback runs or a send action arrives, which
        // blocks repeated taps.
        binding.btnSubmit.setEnabled(false)
        showLoadingDialog()
        // Both branches build the same request, and pk_type carries the chosen type. Only the
        // view-model call differs.
        if (activityType == "public") {
            viewModel.createPk(
                CreateGarmeTraRequest(
                    group_id = runGroupId,
                    user_id = UserPrefs.userIdProvider(),
                    type = "pk",
                    name = binding.etName.trimEditText(),
                    content = binding.etActivityTip.trimEditText(),
                    pk_type = activityType,
                    group_num = binding.etRunGroupNumber.trimEditText().toInt(),
                    register_num = binding.etCSNumber.trimEditText().toInt(),
                    pk_subject = pkProject,
                    mileage = distance,
                    start_time = startTime,
                    end_time = endTime
                )
            ) {
                // Restores the button and dismisses the loading dialog, the same steps the
                // SendPKAction branch takes on success.
                binding.btnSubmit.setEnabled(true)
                dismissLoadingDialog()
            }
        } else {
            viewModel.createPointPk(
                CreateGarmeTraRequest(
                    group_id = runGroupId,
                    user_id = UserPrefs.userIdProvider(),
                    type = "pk",
                    name = binding.etName.trimEditText(),
                    content = binding.etActivityTip.trimEditText(),
                    pk_type = activityType,
                    group_num = binding.etRunGroupNumber.trimEditText().toInt(),
                    register_num = binding.etCSNumber.trimEditText().toInt(),
                    pk_subject = pkProject,
                    mileage = distance,
                    start_time = startTime,
                    end_time = endTime
                )
            ) {
                // Does the same cleanup as the public branch, in reverse order.
                dismissLoadingDialog()
                binding.btnSubmit.setEnabled(true)
            }
        }
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so state changes are not applied to the status view
            // while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    // Forward the loading state to the status view
                    when (state) {
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showContent()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                        else -> Unit
                    }
                }
        }
        // Actions from the view model are dispatched here. The create actions chain into their
        // send calls.
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is RunGroupAction.RunGroupSetAction -> {
                    // Only the first entry's num is used, and a null or empty response gives 0.
                    maxRunGroups = action.response?.takeIf { it.isNotEmpty() }?.get(0)?.num ?: 0
                    binding.etRunGroupNumber.hint = "最多${maxRunGroups}个跑团"
                }

                is RunGroupAction.CreatePKAction -> {
                    // The id returned by createPk becomes pk_id for the send. A null response
                    // makes pk_id null.
                    viewModel.sendPk(
                        pk_id = action.response?.toInt(),
                        groupId = runGroupId,
                        userId = UserPrefs.userIdProvider()
                    )
                }

                is RunGroupAction.SendPKAction -> {
                    // Completes the public path: the button is re-enabled, loading is dismissed
                    // and a success screen shows 发布成功.
                    binding.btnSubmit.setEnabled(true)
                    dismissLoadingDialog()
                    findNavControllerForFragment().navigateThrottled(
                        R.id.action_submitSuccessFragment,
                        Bundle().apply {
                            putString("tipMessage", "发布成功")
                        }
                    )
                }

                is RunGroupAction.CreatePointPKAction -> {
                    // Mirrors the public path, but uses the point-PK calls.
                    viewModel.sendPointPk(
                        pk_id = action.response?.toInt(),
                        groupId = runGroupId,
                        userId = UserPrefs.userIdProvider()
                    )
                }

                is RunGroupAction.SendPointPKAction -> {
                    // Completes the point path by moving on to choosing run groups instead of the
                    // success screen.
                    binding.btnSubmit.setEnabled(true)
                    dismissLoadingDialog()
                    findNavControllerForFragment().navigateThrottled(
                        R.id.action_chooseRunGroupFragment,
                        Bundle().apply {
                            // Passes one less than the entered count; for example, entering 3
                            // sends groupNum 2.
                            putInt("groupNum", binding.etRunGroupNumber.trimEditText().toInt() - 1)
                            // A null response gives pkId 0.
                            putInt("pkId", action.response ?: 0)
                        }
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Runs when refreshMineAchievementsData is posted. It posts refreshActivityAction and
     * finishToRunGroup on the bus, then leaves this screen.
     */
    private fun onRefreshed() {
        LiveDataBus.instance
            .with("refreshActivityAction", String::class.java)
            .postValue("")
        LiveDataBus.instance
            .with("finishToRunGroup", String::class.java)
            .postValue("")
        // Navigates up only after both bus events have been posted.
        findNavControllerForFragment().navigateUp()
    }
}
