/*
 * Shows one PK contest between running groups. Its header fields come from the GarmeTraData
 * argument, while team rankings, member rankings and the current user's sign-up state arrive as
 * PkAction results from PKGameDetailsViewModel. Loading runs as a chain: initData requests the
 * contest's teams, and each handler in observeViewModel decides from its result which view-model
 * request to make next, ending with the lookup of the user's own entry that chooses between the
 * sign-up and cancel buttons. The fields isJoined, isInvited, groupId, groupCount and
 * selectedCount are written by these handlers and read by the click handlers, so their values
 * depend on how far the chain has run. Any status other than "starting" is treated as ended, and
 * sign-up, cancel and bus refresh events restart the chain.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame

import app.rungroup.pk.PkAction
import android.os.Bundle
import android.view.View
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
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.vm.PKGameDetailsViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import app.util.ToastUtils
import app.dialog.LoadingDialog

class PKGameDetailsFragment : BaseFragment<FragmentPkGameDetailsBinding>() {

    /**
     * Id of the running group the page acts for; it starts from the arguments and is overwritten
     * when the team list or the join check finds the current user's group, staying 0 when nothing
     * sets it.
     */
    private var groupId = 0
    private val groupAdapter by lazy { PKGameDetailsAdapter(mContext) }
    private val memberAdapter by lazy { PKGameMembersCJAdapter(mContext) }

    /**
     * True when the team result's second value is true or the current user appears in a team row;
     * together with isInvited it decides whether the user's own entry is looked up.
     */
    private var isJoined = false
    /**
     * Set when the group membership check returns at least one group for the user.
     */
    private var isInvited = false
    private var pkData: GarmeTraData? = null
    /**
     * Entry id of the current user's row in the member list, not the user id, and sent when
     * cancelling sign-up.
     */
    private var selectedUserId: Int? = null
    /**
     * Size of the last member list, compared against registerNum before inviting members or
     * signing up.
     */
    private var selectedCount = 0
    /**
     * Size of the last team list, compared against groupNum before inviting teams and in the join
     * check's full test.
     */
    private var groupCount = 0
    private val viewModel by viewModels<PKGameDetailsViewModel>()
    override fun handleArguments(savedInstanceState: Bundle?) {
        super.handleArguments(savedInstanceState)
        // Both values are read from this bundle; without it groupId stays 0 and pkData stays null,
        // so the header is left blank and requests go out with a null or 0 contest id.
        groupId = savedInstanceState?.getInt("runGroupId") ?: 0
        pkData = savedInstanceState?.getParcelable<GarmeTraData>("garmeTraData")
    }

    override fun initOther() {
        initTitleBar()
        // Colour value 0 is fully transparent.
        toolbar.setBackgroundColor(0)
        titleBar_more_tv.setOnClickListener(::onInvitationRecordClick)
    }

    override fun initView() {
        statusViewUtil = LoadingDialog(requireActivity())
        // PK teams; the lists do not scroll on their own
        binding.recyclerView.setupRecyclerView(object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }, groupAdapter)

        // Members
        binding.recyclerView1.setupRecyclerView(object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }, memberAdapter)
        pkData?.let { data ->
            binding.tvName.text = data.name
            // Selected marks the contest as no longer running; only the status "starting" counts
            // as running.
            binding.ivActionTip.isSelected = data.status != "starting"
            binding.tvTime.text = buildString {
                // Start and end times are in seconds and multiplied into milliseconds for
                // formatting; a null time falls back to 0, the epoch start.
                append(DateTimeUtils.formatTime((data.startTime ?: 0) * 1000L, "yyyy.MM.dd"))
                append("-")
                append(DateTimeUtils.formatTime((data.endTime ?: 0) * 1000L, "yyyy.MM.dd"))
                append("结束")
            }
            binding.tvPKJob.text = buildString {
                append("PK项目:")
                // Any subject other than "time" is shown, and later ranked, as average pace.
                append(if (data.pkSubject == "time") "总用时" else "平均配速")
            }

            binding.tvGroupTip.text = if (data.pkSubject != "time") "平均配速" else "总用时"

            binding.tvGroupNum.text = (data.groupNum ?: 0).toString()

            binding.tvPeople.text = (data.registerNum ?: 0).toString()

            // mileage is already text and is shown unchanged, with a zero text when it is absent.
            binding.tvKilocalorie.text = data.mileage ?: "0.00"

            // Ended contests lose every invite and cancel control and get a disabled sign-up
            // button; the action handlers repeat this because their results may show these views
            // again.
            if (data.status != "starting") {
                binding.tvYQGroup.hideView()

                binding.tvYQ.hideView()

                binding.btnCancelPK.hideView()

                binding.btnCancelBM.hideView()

                binding.btnSave.isEnabled = false
                binding.btnSave.text = "已结束"
            }
        }
    }

    override fun initData() {
        // The callback closes the dialog; the team result then starts the rest of the loading
        // chain in observeViewModel.
        showLoadingDialog()
        viewModel.loadRunGroupPKs(pkData?.id) {
            dismissLoadingDialog()
        }
    }

    override fun initListener() {
        // Invite group teams
        binding.tvYQGroup.setOnClickListener(::onInviteGroupClick)

        // Invite members
        binding.tvYQ.setOnClickListener(::onChooseMemberClick)

        // Sign up
        binding.btnSave.setOnClickListener(::onSignUpClick)

        // Cancel sign up
        binding.btnCancelBM.setOnClickListener(::onCancelSignUpClick)

        // Cancel activity
        binding.btnCancelPK.setOnClickListener(::onCancelActivityClick)

        // Sign-up running team
        binding.btnChooseBMRunGroup.setOnClickListener(::onChooseMySignClick)
        observeViewModel()

        // The payload is ignored; any post on this key reloads the page, and only while this
        // fragment's view lifecycle is active.
        LiveDataBus.instance.with("pkDetailRefresh", String::class.java).observe(viewLifecycleOwner) {
            onRefreshEvent(it)
        }
    }

    override fun initObserver() {}

    private fun onInvitationRecordClick(v: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_invitationRecordFragment, Bundle().apply {
            putInt("pkId", pkData?.id ?: 0)
            putInt("groupId", groupId)
        })
    }

    private fun onChooseMySignClick(v: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_chooseMyRunGroupSignFragment, Bundle().apply {
            putInt("pkId", pkData?.id ?: 0)
        })
    }

    private fun onInviteGroupClick(v: View) {
        val count = pkData?.groupNum ?: 0
        // A null groupNum counts as 0, so inviting is always refused then; with groupNum 4 and 4
        // teams already listed the full toast is shown as well.
        if (groupCount >= count) {
            ToastUtils.showToast("报名团队已满，无法邀请")
            return
        }
        // pkId falls back to 0 when no contest data was passed in.
        findNavControllerForFragment().navigateThrottled(R.id.action_inviteRunGroupFragment, Bundle().apply {
            putInt("pkId", pkData?.id ?: 0)
            putInt("groupId", groupId)
        })
    }

    private fun observeViewModel() {
        // Forward page load states to the state helper while the view is started
        val loadState = viewModel.loadState
        // Collection stops when the view drops below STARTED and resumes when it is started again,
        // so load states are not applied to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showContent()
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hideLoading()
                    else -> Unit
                }
            }
        }
        // Each PkAction result updates the views and may request the next stage;
        // return@observeInFragment only ends the current handling.
        viewModel.observeInFragment(this) { intent ->
            when(intent) {
                is PkAction.PKGameDetailsAction -> {
                    // Hidden on every team result; the join check can show it again when the user
                    // belongs to no group.
                    binding.btnChooseBMRunGroup.hideView()

                    // The mode is set before replaceItems so the adapter renders the new rows in
                    // the matching format.
                    groupAdapter.displayMode = pkData?.pkSubject

                    if (pkData?.pkSubject == "time") {
                        // For total time, teams rank by ascending totalSecond; Kotlin's sortedBy
                        // puts a null totalSecond before any number.
                        groupAdapter.replaceItems(intent.response?.first?.sortedBy { item ->
                            item.totalSecond
                        })
                    } else {
                        // mAveragePace is seconds per mileage unit: totalSecond 1800 with mileage
                        // "6.00" gives 300.0. A zero or missing time or mileage gives 0.0, which
                        // sorts ahead of every real pace in the ascending order below.
                        intent.response?.first?.forEach { item ->
                            item.mAveragePace = if ((item.totalSecond ?: 0) != 0) {
                                if ((item.mileage?.toDouble() ?: 0.0) != 0.0) {
                                    (item.totalSecond?.toDouble() ?: 0.0) / (item.mileage?.toDouble() ?: 0.0)
                                } else {
                                    0.0
                                }
                            } else {
                                0.0
                            }
                        }
                        groupAdapter.replaceItems(intent.response?.first?.sortedBy { item ->
                            item.mAveragePace
                        })
                    }

                    // Counted before the join branches so the invite-team check and the join
                    // check's full test both use this result.
                    groupCount = intent.response?.first?.size ?: 0
                    if (!intent.response?.first.isNullOrEmpty()) {
                        binding.lineGroupNoData.hideView()
                    } else {
                        binding.lineGroupNoData.showView()
                    }

                    // Refresh entry registration status
                    if (intent.response?.second == true) {
                        // With a true second value the user counts as joined without searching the
                        // team list, and groupId keeps its current value.
                        isJoined = true
                        binding.lineMyRunGroup.showView()
                        if (pkData?.status != "starting") {
                            binding.tvYQ.hideView()
                        } else {
                            binding.tvYQ.showView()
                        }
                        setBackIcon(0)
                        // The title bar's more button then labels the invitation record entry
                        // whose click was bound in initOther.
                        titleBar_more_tv.text = "邀请记录"
                        if (pkData?.status == "starting") {
                            binding.btnCancelPK.showView()
                        } else {
                            binding.tvYQGroup.hideView()
                            binding.tvYQ.hideView()
                            binding.btnCancelPK.hideView()
                            binding.btnCancelBM.hideView()
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                            // In the ended case the loading dialog is closed here, but the group's
                            // members are still requested below.
                            dismissLoadingDialog()
                        }
                        viewModel.loadPKUsersByGroup(pkData?.id, groupId)
                        return@observeInFragment
                    } else {
                        // Check group join status
                        val data = groupAdapter.items
                        // Searches the adapter's items, filled just above, and takes groupId from
                        // the first row whose userId matches the current user.
                        val item = data.find {
                            it.userId == UserPrefs.userIdProvider()
                        }
                        if (item != null) {
                            groupId = item.groupId ?: 0
                            isJoined = true
                        } else {
                            isJoined = false
                        }

                        if (isJoined) {
                            if (pkData?.status != "starting") {
                                binding.tvYQ.makeInvisible()
                                binding.btnSave.showView()
                                binding.btnSave.isEnabled = false
                                binding.btnSave.text = "已结束"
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

                        // A joined user loads their group's members; anyone else goes on to the
                        // membership check for every team's groupId, with null ids sent as 0.
                        if (isJoined) {
                            viewModel.loadPKUsersByGroup(pkData?.id, groupId)
                            return@observeInFragment
                        }

                        viewModel.loadRunGroupUsers(data.map { it.groupId ?: 0 })
                        return@observeInFragment
                    }
                }
                is PkAction.MyRunGroupUserListAction -> {
                    // Taken from the unsorted response; an absent list counts as 0 members.
                    selectedCount = intent.response?.size ?: 0
                    memberAdapter.displayMode = pkData?.pkSubject

                    if (pkData?.pkSubject == "time") {
                        memberAdapter.replaceItems(intent.response?.sortedBy { item ->
                            item.totalSecond
                        })
                    } else {
                        intent.response?.forEach { item ->
                            item.mAveragePace = if ((item.totalSecond ?: 0) != 0) {
                                if ((item.mileage?.toDouble() ?: 0.0) != 0.0) {
                                    (item.totalSecond?.toDouble() ?: 0.0) / (item.mileage?.toDouble() ?: 0.0)
                                } else {
                                    0.0
                                }
                            } else {
                                0.0
                            }
                        }
                        memberAdapter.replaceItems(intent.response?.sortedBy { item ->
                            item.mAveragePace
                        })
                    }

                    // Remember the current user's entry
                    val list = intent.response
                    if (!list.isNullOrEmpty()) {
                        // Only a non-empty list updates selectedUserId; a list without the user's
                        // row sets it to null, and an empty list keeps the previous value.
                        selectedUserId = list.find { it.userId == UserPrefs.userIdProvider() }?.id
                        binding.lineMemberNoData.hideView()
                    } else {
                        binding.lineMemberNoData.showView()
                    }

                    // Only a joined or invited user looks up their own entry, whose result picks
                    // the sign-up or cancel button.
                    if (isJoined || isInvited) {
                        viewModel.loadPKUsers(pkData?.id, UserPrefs.userIdProvider()) {
                            dismissLoadingDialog()
                        }
                    }
                }
                is PkAction.FindPkUserEntryAction -> {
                    dismissLoadingDialog()

                    binding.btnChooseBMRunGroup.hideView()

                    // Check registration status
                    if (intent.response == true) {
                        // A true result means the user is already signed up: while running only
                        // the cancel button remains, otherwise sign-up comes back disabled as
                        // ended.
                        binding.btnSave.hideView()
                        if (pkData?.status != "starting") {
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                        } else {
                            binding.btnCancelBM.showView()
                        }
                    } else {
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
                is PkAction.IsJoinRunGroupAction -> {
                    // Check if groups have joined
                    val data = intent.response
                    if (!data.isNullOrEmpty()) {
                        isInvited = true

                        // The user counts as invited into the first returned group, whose id
                        // becomes groupId for the member load.
                        groupId = data.first().group?.id ?: 0
                        binding.lineMyRunGroup.showView()
                        binding.btnChooseBMRunGroup.hideView()
                        viewModel.loadPKUsersByGroup(pkData?.id, groupId)
                    } else {
                        isInvited = false
                        binding.lineMyRunGroup.hideView()
                        if (pkData?.status != "starting") {
                            binding.btnChooseBMRunGroup.hideView()
                            binding.btnSave.showView()
                            binding.btnSave.isEnabled = false
                            binding.btnSave.text = "已结束"
                        } else {
                            binding.btnChooseBMRunGroup.showView()
                        }

                        val num = (pkData?.groupNum ?: 0)
                        // A missing groupNum makes the limit 0, so the button is always disabled;
                        // 3 teams against a groupNum of 3 also disable it.
                        if (groupCount >= num) {
                            binding.btnChooseBMRunGroup.text = "报名团队已满"
                            binding.btnChooseBMRunGroup.isEnabled = false
                        }
                        dismissLoadingDialog()
                    }
                }
                is PkAction.UpdateGarmeTraAction -> {
                    ToastUtils.showToast("取消活动成功")
                    // Marking the local copy "done" makes every later status check treat the
                    // contest as ended without a reload.
                    pkData?.status = "done"
                    binding.ivActionTip.isSelected = true

                    binding.tvYQGroup.hideView()

                    binding.tvYQ.hideView()

                    binding.btnCancelPK.hideView()

                    binding.btnCancelBM.hideView()

                    binding.btnSave.isEnabled = false
                    binding.btnSave.text = "已结束"
                    // The empty payload is posted on "refreshActivityAction" for whatever observes
                    // that key.
                    LiveDataBus.instance.with("refreshActivityAction", String::class.java).postValue("")
                }
                is PkAction.AddGarmeTraUserAction -> {
                    ToastUtils.showToast("报名成功")
                    binding.btnSave.hideView()
                    binding.btnCancelBM.showView()
                    binding.btnChooseBMRunGroup.hideView()
                    showLoadingDialog()
                    // Reruns the whole chain so rankings and flags reflect the new entry.
                    viewModel.loadRunGroupPKs(pkData?.id) {
                        dismissLoadingDialog()
                    }
                }
                is PkAction.DelGarmeTraUserAction -> {
                    ToastUtils.showToast("取消报名成功")
                    binding.btnSave.showView()
                    binding.btnCancelBM.hideView()
                    showLoadingDialog()
                    viewModel.loadRunGroupPKs(pkData?.id) {
                        dismissLoadingDialog()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun onChooseMemberClick(v: View) {
        val count = pkData?.registerNum
        // The elvis binds tighter than the comparison, so a null registerNum acts as 0 and blocks
        // every invitation; 5 selected against a registerNum of 5 also shows the full toast.
        if (selectedCount >= count ?: 0) {
            ToastUtils.showToast("报名成员已满，无法指派")
            return
        }
        findNavControllerForFragment().navigateThrottled(R.id.action_chooseGroupMembersFragment, Bundle().apply {
            putInt("pkId", pkData?.id ?: 0)
            putInt("groupId", groupId)
        })
    }

    private fun onSignUpClick(v: View) {
        val count = pkData?.registerNum
        if (selectedCount >= count ?: 0) {
            ToastUtils.showToast("报名成员已满，无法报名")
            return
        }
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要报名吗？")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Signs the current user into groupId as it stands at confirm time, which is 0
                    // when no result or argument set it.
                    viewModel.addPKUser(AddGarmeTraUserRequest(pkData?.id, UserPrefs.userIdProvider(), groupId))
                }
            })
            .show()
    }

    private fun onCancelSignUpClick(v: View) {
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要取消报名吗？")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Sends the stored entry id, which is null if no member list has contained the
                    // current user.
                    viewModel.loadRunGroupById(selectedUserId)
                }
            })
            .show()
    }

    private fun onCancelActivityClick(v: View) {
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要取消该活动吗？")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Requests the status "done", the same value the success handler writes into
                    // the local contest data.
                    viewModel.loadRunGroupByStatus(pkData?.id, "done")
                }
            })
            .show()
    }

    private fun onRefreshEvent(value: String) {
        showLoadingDialog()
        // Hidden before the reload so the button does not stay visible while the chain reruns; the
        // join check decides whether it is shown again.
        binding.btnChooseBMRunGroup.hideView()
        viewModel.loadRunGroupPKs(pkData?.id) {
            dismissLoadingDialog()
        }
    }

}
