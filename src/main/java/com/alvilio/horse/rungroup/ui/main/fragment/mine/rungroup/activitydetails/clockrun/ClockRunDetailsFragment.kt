/*
 * Shows one clock-run activity from the fragment arguments, sets the state of its sign-up button,
 * and lists the users who signed up. The fields filled in handleArguments are read by every later
 * step, so the other callbacks rely on it having run first. initObserver asks the view model for
 * the activity's users, and the results come back as actions in observeViewEvents. Each action can
 * rewrite the button's text and enabled state. Sign-up, cancel and membership checks all go
 * through runViewModel and return the same way.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.clockrun

import rungroup.action2.RunGroupAction
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SignRunMemberAdapter
import com.alvilio.horse.rungroup.bean.request.UpDateMyActivityRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityData
import com.alvilio.horse.rungroup.databinding.FragmentClockRunDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.clockrun.vm.ClockRunDetailsViewModel
import kotlinx.coroutines.launch

class ClockRunDetailsFragment : BaseFragment<FragmentClockRunDetailsBinding>() {

    private val memberAdapter by lazy { SignRunMemberAdapter(mContext)}

    private val runViewModel: ClockRunDetailsViewModel by viewModels()

    private val dialogHelper by lazy { DialogHelper(mContext) }
    /**
     * Falls back to 0 when the bundle or the key is missing, and is then sent as is to every view
     * model call.
     */
    private var runGroupId = 0

    /**
     * Decides the button only for someone who does not own the activity, and only until a
     * membership reply arrives in JoinThisRunGroupAction.
     */
    private var isLeagueMember = false

    private var activityData : RunGroupActivityData?= null

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        isLeagueMember = bundle?.getBoolean("isLeagueMember")?:false
        // Stays null without the key; every use below is null-guarded, so with no data the header
        // stays blank and ids are sent as null.
        activityData = bundle?.getParcelable("runGroupActivityData")
        runGroupId = bundle?.getInt("runGroupId")?:0
    }

    override fun initView() {
        statusViewUtil = LoadingDialog(requireActivity())
        // the member list is not scrolled on its own
        binding.recyclerView.setupRecyclerView(object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }, mAdapter = memberAdapter)
        activityData?.let {
            binding.tvTitle.text = it.name
            binding.tvContent.text = it.content
            // Start and end times are in seconds and are multiplied by 1000 to get milliseconds;
            // for example, 86400 becomes 86,400,000. A null time is formatted as 0.
            binding.tvTime.text = DateTimeUtils.formatTime((it.startTime ?: 0) * 1000L,"yyyy.MM.dd") +"-"+  DateTimeUtils.formatTime((it.endTime ?: 0) * 1000L,"yyyy.MM.dd")
            // The checks run in a fixed order: a finished activity always disables the button,
            // then the owner may always sign up, then other users depend on isLeagueMember.
            if(it.status == "done"){
                binding.btnActivityDetails.text = "已结束"
                binding.btnActivityDetails.isEnabled = false
            }else{
                // A null current user id is compared as 0.
                if((UserPrefs.userIdProvider() ?:0) == it.userId){
                    binding.btnActivityDetails.text = "报名"
                    binding.btnActivityDetails.isEnabled = true
                }else{
                    binding.btnActivityDetails.isEnabled = isLeagueMember
                    binding.btnActivityDetails.text = if(!isLeagueMember)"仅团员可以报名" else "报名"
                }
            }

        }
    }

    override fun initData() {
    }

    override fun initOther() {
        binding.btnActivityDetails.setOnClickListener {
            // A null activity id is passed through unchanged; the result comes back as
            // AddRunGroupActivityUserAction.
            runViewModel.signUpActivity(runGroupId, activityData?.id)
        }
        observeViewEvents()
    }

    private fun observeViewEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is tied to the view
            // lifecycle, not the fragment's.
            runViewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { loadState ->
                    when (loadState) {
                        is UiState.Loading -> statusViewUtil.setLoading(loadState.showFlag)
                        is UiState.Error -> statusViewUtil.showError(loadState.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(loadState.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Hidden -> statusViewUtil.hideStatus()
                    }
                }
        }
        runViewModel.apply {
            observeInFragment(this@ClockRunDetailsFragment) {
                when (it) {
                    is RunGroupAction.AddRunGroupActivityUserAction -> {
                        ToastUtils.showToast("报名成功")
                        // Reloads the users after a sign-up, so both the list and the button are
                        // rebuilt by the RunGroupActivityUserAction branch.
                        runViewModel.loadActivityUsers(runGroupId, activityData?.id)
                    }

                    is RunGroupAction.CancelActivityAction -> {
                        ToastUtils.showToast("活动已取消")
                        binding.btnActivityDetails.text = "已结束"
                        binding.btnActivityDetails.isEnabled = false
                        // Passes 0 in place of the icon resource set in initListener, since
                        // cancelling is offered only for an activity that is not finished.
                        setTitleBarMoreRightIcon(0)
                        // Posts an empty string under this key for any observer of the bus that
                        // refreshes activity lists.
                        LiveDataBus.instance.with("refreshActivityAction", String::class.java).postValue("")
                    }

                    is RunGroupAction.RunGroupActivityUserAction -> {
                        val item = it.response
                        // A non-empty first part of the pair is taken to mean the current user has
                        // already signed up, so the button is locked.
                        if(!item?.first.isNullOrEmpty()){
                            binding.btnActivityDetails.text = "已报名"
                            binding.btnActivityDetails.isEnabled = false
                        }else{
                            // For a user who does not own an open activity, this checks group
                            // membership; the reply in JoinThisRunGroupAction overrides the state
                            // set from isLeagueMember.
                            if(activityData?.userId != UserPrefs.userIdProvider() && activityData?.status != "done"){
                                runViewModel.loadGroupUsers(UserPrefs.userIdProvider(), runGroupId)
                            }

                        }
                        // The second part of the pair is the member list; null is passed to the
                        // adapter as is, and the divider shows only when the list has items.
                        memberAdapter.replaceItems(item?.second)
                        if(!item?.second.isNullOrEmpty()){
                            binding.lineMember.showView()
                        }else{
                            binding.lineMember.hideView()
                        }
                    }
                    is RunGroupAction.JoinThisRunGroupAction->{
                        it.response?.takeIf { response -> response.isNotEmpty()  }?.let{ data->
                            binding.btnActivityDetails.isEnabled = data[0].status == "normal"
                            binding.btnActivityDetails.text = if(data[0].status == "normal")"报名" else "仅团员可以报名"

                        }?:let {
                            // A null or empty response is treated as not being a member.
                            binding.btnActivityDetails.isEnabled = false
                            binding.btnActivityDetails.text = "仅团员可以报名"
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化Title
     */
    override fun initListener() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        // The more icon is added only when the current user owns an activity that is not finished.
        if(activityData?.userId == UserPrefs.userIdProvider() && activityData?.status != "done"){
            setTitleBarMoreRightIcon(R.mipmap.icon_more)
        }
        titleBar_more_tv.setOnClickListener {
            // Tapping the more icon opens a message dialog; its action then asks for confirmation
            // before the cancel is sent.
            dialogHelper.showMessageDialog("取消活动"){
                MessageDialog.Builder(requireActivity())
                    .title("提示")
                    .message("您确定要取消该活动吗？")
                    .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Cancels by updating the activity's status to "done"; success arrives
                            // as CancelActivityAction.
                            runViewModel.cancelActivity(UpDateMyActivityRequest(id = activityData?.id, status = "done"))
                        }
                    })
                    .show()
            }
        }
    }


    override fun initObserver() {
        // The first load of signed-up users, which also sets the initial button state through
        // RunGroupActivityUserAction.
        runViewModel.loadActivityUsers(runGroupId, activityData?.id)
    }
}
