/*
 * Shows the details of one point PK game passed in through the arguments, lists its groups and
 * members ranked by the game's PK subject, and handles sign-up, cancelling a sign-up and
 * cancelling the activity. initView fills the header from the GarmeTraData argument, and initOther
 * starts a chain of loads. The PkGroups state decides whether the current user has joined, then
 * requests either that group's members or the user's run groups; RunGroupUsers and PkUsers each
 * lead to further loads, ending in HasPkUsers, which settles the buttons. Mutable fields (joined,
 * invited, groupId, userId and the two counts) carry results from one state to the next, so each
 * handler depends on the earlier ones having run. Loading and error states arrive on a separate
 * flow and are passed to statusViewUtil.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.point

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.PKGameDetailsAdapter
import com.alvilio.horse.rungroup.adapter.PKGameMembersCJAdapter
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.databinding.FragmentPkGameDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.point.vm.PointPKGameDetailsViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import app.util.ToastUtils
import viewstate.PkGameViewState

/**
 * Every view update and load request is driven by states emitted from the view model, not by
 * return values, so button visibility is whatever the most recent state handler set.
 */
class PointPKGameDetailsFragment :
    BaseFragment<FragmentPkGameDetailsBinding>() {
    /**
     * Starts as the runGroupId argument. PkGroups overwrites it with the current user's group, and
     * RunGroupUsers with the group of the first run-group user. It is read when a button is
     * clicked, so invitations and sign-up use the latest value.
     */
    private var groupId = 0
    /**
     * The game from the arguments. When it is null the header stays empty, navigation sends pkId
     * 0, and loads receive a null id.
     */
    private var pkData: GarmeTraData? = null
    /**
     * Set while handling PkGroups. It chooses between loading the group's members and loading the
     * user's run groups, and it allows the follow-up loadPkUsers call in PkUsers.
     */
    private var joined: Boolean = false
    /**
     * True only when RunGroupUsers returned a non-empty list. Together with joined, it gates the
     * loadPkUsers call.
     */
    private var invited: Boolean = false
    /**
     * Size of the last PkUsers list, compared with registerNum to cap assignment and sign-up.
     */
    private var memberCount: Int = 0
    /**
     * Number of groups in the last PkGroups list, compared with groupNum to cap group invitations.
     */
    private var groupCount: Int = 0
    /**
     * Holds the id of the member entry that matches the current user, not the user id itself. It
     * is passed to cancelSignUp and stays null until a member list contains the user.
     */
    private var userId: Int? = null
    private val groupAdapter by lazy {
        PKGameDetailsAdapter(
            mContext
        )
    }
    private val memberAdapter by lazy {
        PKGameMembersCJAdapter(
            mContext
        )
    }
    /**
     * Scoped to this fragment, so the state flows and pending loads live as long as the fragment
     * does.
     */
    private val viewModel by viewModels<PointPKGameDetailsViewModel>()

    /**
     * The more button in the title bar opens the invitation record. It reads pkData and groupId at
     * click time, so it picks up a groupId that a later state has changed.
     */
    override fun initObserver() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_more_tv.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(
                R.id.action_invitationRecordFragment,
                Bundle().apply {
                    putInt("pkId", pkData?.id ?: 0)
                    putInt("groupId", groupId)
                }
            )
        }

    }

    /**
     * If there is no bundle, groupId becomes 0 and pkData stays null.
     */
    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        groupId = bundle?.getInt("runGroupId") ?: 0
        pkData = bundle?.getParcelable<GarmeTraData>("garmeTraData")
    }

    override fun initData() {

    }

    override fun initView() {
        // statusViewUtil must be set here, because the loadState collector started in initListener
        // calls it.
        statusViewUtil = LoadingDialog(requireActivity())
        // Both lists turn off vertical scrolling in their layout manager, so the lists never
        // scroll on their own.
        binding.recyclerView.setupRecyclerView(
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            },
            groupAdapter
        )
        binding.recyclerView1.setupRecyclerView(
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            },
            memberAdapter
        )
        pkData?.apply {
            binding.tvName.text = name
            // The tip is selected for any status other than "starting". For example, "done" after
            // a cancel selects it.
            binding.ivActionTip.isSelected = this.status != "starting"
            // Start and end times are seconds, so they are multiplied by 1000 to get milliseconds.
            // A null time formats as epoch 0.
            binding.tvTime.text = DateTimeUtils.formatTime(
                (startTime ?: 0) * 1000L, "yyyy.MM.dd"
            ) + "-" + DateTimeUtils.formatTime(
                (endTime ?: 0) * 1000L, "yyyy.MM.dd"
            ) + "结束"
            // Only "time" gets the total-time label. Any other subject, including null, is
            // labelled as average pace.
            binding.tvPKJob.text = "PK项目:" + if (pkSubject == "time") {
                "总用时"
            } else {
                "平均配速"
            }
            binding.tvGroupTip.text = if (pkSubject == "time") {
                "总用时"
            } else {
                "平均配速"
            }
            binding.tvGroupNum.text = (groupNum ?: 0).toString()
            binding.tvPeople.text = (registerNum ?: 0).toString()
            binding.tvKilocalorie.text = mileage ?: "0.00"
            // For a game that is not starting, the invite and cancel controls are hidden and save
            // is disabled with the ended text. The PkGroups handler later shows save again but
            // keeps it disabled.
            if (this.status != "starting") {
                binding.tvYQGroup.hideView()
                binding.tvYQ.hideView()
                binding.btnCancelPK.hideView()
                binding.btnCancelBM.hideView()
                binding.btnSave.isEnabled = false
                binding.btnSave.text = "已结束"
            }
        }
    }

    override fun initListener() {
        binding.tvYQGroup.setOnClickListener {
            // Elvis binds tighter than the comparison, so this is groupCount < (groupNum ?: 0).
            // With groupNum 4 and four groups the toast appears. A null groupNum always shows the
            // toast.
            if (groupCount < pkData?.groupNum ?: 0) {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_inviteRunGroupFragment,
                    Bundle().apply {
                        putInt("pkId", pkData?.id ?: 0)
                        putInt("groupId", groupId)
                    }
                )
            } else {
                ToastUtils.showToast("报名团队已满，无法邀请")
            }
        }
        binding.tvYQ.setOnClickListener {
            // Same cap as above, but for members: memberCount must be below registerNum, and a
            // null registerNum always refuses.
            if (memberCount < pkData?.registerNum ?: 0) {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_chooseGroupMembersFragment,
                    Bundle().apply {
                        putInt("pkId", pkData?.id ?: 0)
                        putInt("groupId", groupId)
                    }
                )
            } else {
                ToastUtils.showToast("报名成员已满，无法指派")
            }
        }
        binding.btnSave.setOnClickListener {
            // Sign-up is sent only after the user confirms. The request carries the game id, the
            // current user id and the current groupId, and success arrives as the Registered
            // state.
            if (memberCount < pkData?.registerNum ?: 0) {
                requireActivity().run {
                    MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要报名吗？")
                        .setListener(object : MessageDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                viewModel.addPkUser(
                                    AddGarmeTraUserRequest(
                                        pkData?.id,
                                        UserPrefs.userIdProvider.invoke(),
                                        groupId
                                    )
                                )
                            }
                        })
                        .show()
                }
            } else {
                ToastUtils.showToast("报名成员已满，无法报名")
            }
        }
        binding.btnCancelBM.setOnClickListener {
            requireActivity().run {
                MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要取消报名吗？")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Passes the member-entry id found in PkUsers. If the user never
                            // appeared in a member list, this is null.
                            viewModel.cancelSignUp(this@PointPKGameDetailsFragment.userId)
                        }
                    })
                    .show()
            }
        }
        binding.btnCancelPK.setOnClickListener {
            requireActivity().run {
                MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要取消该活动吗？")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Requests the status "done"; success arrives as ActivityCancelled.
                            viewModel.cancelActivity(pkData?.id, "done")
                        }
                    })
                    .show()
            }
        }
        observeState()
        // Any value posted on pkDetailRefresh reloads the groups behind the loading dialog, and
        // the posted string is ignored. Observation is tied to the view lifecycle.
        LiveDataBus.instance.with("pkDetailRefresh", String::class.java).observe(viewLifecycleOwner) { s ->
            showLoadingDialog()
            viewModel.loadPkGroups(pkData?.id) {
                dismissLoadingDialog()
            }
        }
    }


    private fun observeState() {
        val loadState = viewModel.loadState
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and resumes
            // collecting after the view is stopped and started again.
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }
        viewModel.observeInFragment(this) { uiState ->
            when (uiState) {
                is PkGameViewState.PkGroups -> {
                    // Here data is a pair: first is the group list, and second is a flag. When
                    // that flag is true, the user is treated as joined.
                    groupAdapter.displayMode = pkData?.pkSubject
                    if (pkData?.pkSubject == "time") {
                        // compareBy sorts ascending and puts null values before non-null ones, so
                        // groups without a total time come first.
                        groupAdapter.replaceItems(
                            uiState.data?.first?.sortedWith(
                                compareBy(
                                    { it.totalSecond },
                                )
                            )
                        )
                    } else {
                        // average pace: total seconds per unit of mileage, 0 when either is zero
                        uiState.data?.first?.forEach { item ->
                            item.mAveragePace = if ((item.totalSecond ?: 0) != 0 && (item.mileage
                                    ?: "0").toDouble() != 0.0
                            ) (item.totalSecond
                                ?: 0).toDouble() / (item.mileage
                                ?: "0").toDouble() else 0.0
                        }
                        groupAdapter.replaceItems(uiState.data?.first?.sortedWith(
                                compareBy(
                                    { it.mAveragePace },
                                )
                            )
                        )
                    }
                    // Groups are counted before the joined checks, so the invite-group cap uses
                    // this load's size.
                    groupCount = uiState.data?.first?.size ?: 0
                    // A null or empty list shows the no-data line. Otherwise that line is hidden.
                    uiState.data?.first?.takeIf { data -> data.isNotEmpty() }?.also {
                        binding.lineGroupNoData.hideView()
                    } ?: binding.lineGroupNoData.showView()
                    // When the flag is set, the user counts as joined without searching the list.
                    // The title bar's more button gets its invitation-record text, and the ended
                    // state also dismisses the loading dialog here.
                    if (uiState.data?.second == true) {
                        joined = true
                        binding.lineMyRunGroup.showView()
                        if (pkData?.status != "starting") {
                            binding.tvYQ.hideView()
                        } else {
                            binding.tvYQ.showView()
                        }
                        setTitleBarMoreRightIcon(0)
                        titleBar_more_tv.text = "邀请记录"
                        if (pkData?.status == "starting") {
                            binding.btnCancelPK.showView()
                            binding.btnSave.showView()
                        } else {
                            binding.tvYQGroup.hideView()
                            binding.tvYQ.hideView()
                            binding.btnCancelPK.hideView()
                            binding.btnCancelBM.hideView()
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                            dismissLoadingDialog()
                        }
                    } else {
                        // Without the flag, the sorted group list is searched for an entry whose
                        // userId is the current user. A match adopts that entry's groupId and
                        // marks the user as joined.
                        groupAdapter.items.find { it.userId == UserPrefs.userIdProvider.invoke() }?.let { item ->
                            groupId = item.groupId ?: 0
                            joined = true
                        } ?: run {
                            joined = false
                        }
                        if (joined) {
                            if (pkData?.status != "starting"
                            ) {
                                // makeInvisible is used here instead of hideView, so the invite
                                // control keeps its space when the user cannot invite.
                                binding.tvYQ.makeInvisible()
                                binding.btnSave.showView()
                                binding.btnSave.isEnabled = false
                                binding.btnSave.text =
                                    "已结束"
                                binding.lineMyRunGroup.showView()
                            } else {
                                binding.tvYQ.showView()
                                binding.lineMyRunGroup.showView()
                                binding.btnSave.isEnabled = true
                                binding.btnSave.showView()
                            }
                        } else {
                            binding.tvYQ.makeInvisible()
                        }
                    }
                    if (joined) {
                        // If joined, the members of the resolved group are loaded next, which
                        // leads to PkUsers. Otherwise the user's run groups are looked up for
                        // every listed group id (null ids become 0), which leads to RunGroupUsers.
                        viewModel.loadPkUsersByGroup(
                            pkData?.id,
                            groupId
                        )
                    } else {
                        viewModel.loadRunGroupUsers(groupAdapter.items.map { data -> data.groupId ?: 0 })
                    }
                }

                is PkGameViewState.PkUsers -> {
                    // Members are counted before sorting. This count is what the sign-up and
                    // assign caps compare against.
                    memberCount = uiState.data?.size ?: 0
                    memberAdapter.displayMode = pkData?.pkSubject
                    if (pkData?.pkSubject == "time") {
                        // Member ranking follows the same rules as group ranking: ascending total
                        // time with nulls first, or ascending computed pace with zeros first.
                        memberAdapter.replaceItems(uiState.data?.sortedWith(
                                compareBy(
                                    { it.totalSecond },
                                )
                            )
                        )
                    } else {
                        // average pace: total seconds per unit of mileage, 0 when either is zero
                        uiState.data?.forEach { item ->
                            item.mAveragePace = if ((item.totalSecond ?: 0) != 0 && (item.mileage
                                    ?: "0").toDouble() != 0.0
                            ) (item.totalSecond
                                ?: 0).toDouble() / (item.mileage
                                ?: "0").toDouble() else 0.0
                        }
                        memberAdapter.replaceItems(uiState.data?.sortedWith(
                                compareBy(
                                    { it.mAveragePace },
                                )
                            )
                        )
                    }
                    // For a non-empty list, userId becomes the id of the current user's entry, or
                    // null if the user is absent. An empty list leaves userId unchanged and shows
                    // the no-data line.
                    uiState.data?.takeIf { data -> data.isNotEmpty() }?.run {
                        val data = find { data -> data.userId == UserPrefs.userIdProvider.invoke() }
                        userId = data?.id
                        binding.lineMemberNoData.hideView()
                    } ?: binding.lineMemberNoData.showView()
                    // Only a joined or invited user checks their own registration. The result
                    // arrives as HasPkUsers, which also dismisses the loading dialog.
                    if (joined || invited) {
                        viewModel.loadPkUsers(
                            pkData?.id,
                            UserPrefs.userIdProvider.invoke()
                        ) {
                            dismissLoadingDialog()
                        }
                    }
                }

                is PkGameViewState.Registered -> {
                    // Swaps save for the cancel-sign-up button and then reloads the groups, which
                    // runs the whole PkGroups chain again with fresh data.
                    ToastUtils.showToast("报名成功")
                    binding.btnSave.hideView()
                    binding.btnCancelBM.showView()
                    showLoadingDialog()
                    viewModel.loadPkGroups(pkData?.id) {
                        dismissLoadingDialog()
                    }
                }

                is PkGameViewState.Unregistered -> {
                    // The mirror of Registered: it restores save, hides cancel-sign-up, and reruns
                    // the same reload chain.
                    ToastUtils.showToast("取消报名成功")
                    binding.btnSave.showView()
                    binding.btnCancelBM.hideView()
                    showLoadingDialog()
                    viewModel.loadPkGroups(pkData?.id) {
                        dismissLoadingDialog()
                    }
                }

                is PkGameViewState.HasPkUsers -> {
                    dismissLoadingDialog()
                    // When data is true, the user is registered. A starting game then shows
                    // cancel-sign-up, while an ended game shows save disabled with the ended text.
                    if (uiState.data == true) {
                        binding.btnSave.hideView()
                        if (pkData?.status != "starting") {
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                        } else {
                            binding.btnCancelBM.showView()
                        }
                    } else {
                        // When the user is not registered, cancel-sign-up is always hidden. Save
                        // is shown, and it is disabled only if the game is not starting.
                        if (pkData?.status != "starting") {
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                        } else {
                            binding.btnSave.showView()
                        }
                        binding.btnCancelBM.hideView()
                    }
                }

                is PkGameViewState.ActivityCancelled -> {
                    ToastUtils.showToast("取消活动成功")
                    // Changing pkData's status to "done" makes every later status check in this
                    // fragment treat the game as ended. The posted refreshActivityAction event
                    // lets other observers reload.
                    pkData?.status = "done"
                    binding.ivActionTip.isSelected = true
                    binding.tvYQGroup.hideView()
                    binding.tvYQ.hideView()
                    binding.btnCancelPK.hideView()
                    binding.btnCancelBM.hideView()
                    binding.btnSave.isEnabled = false
                    binding.btnSave.text = "已结束"
                    LiveDataBus.instance.with("refreshActivityAction", String::class.java).postValue("")
                }

                is PkGameViewState.RunGroupUsers -> {
                    // The first entry's group becomes groupId, and that group's members are
                    // loaded. In that case the loading dialog is dismissed later, by the
                    // loadPkUsers callback.
                    uiState.data?.takeIf { data -> data.isNotEmpty() }?.let { data ->
                        invited = true
                        groupId = data[0].group?.id ?: 0
                        binding.lineMyRunGroup.showView()
                        viewModel.loadPkUsersByGroup(
                            pkData?.id,
                            groupId
                        )
                    } ?: run {
                        // With no run-group users, the user is neither joined nor invited, so the
                        // chain stops here and the dialog is dismissed directly.
                        invited = false
                        binding.lineMyRunGroup.hideView()
                        if (pkData?.status != "starting") {
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                        }
                        dismissLoadingDialog()
                    }
                }
            }
        }
    }

    override fun initOther() {
        // Starts the first load behind the loading dialog. The callback dismisses the dialog when
        // loadPkGroups calls it, while later steps in the chain may show and dismiss it again.
        showLoadingDialog()
        viewModel.loadPkGroups(pkData?.id) {
            dismissLoadingDialog()
        }
    }

}
