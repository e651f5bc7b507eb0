/*
 * Shows a run group's page. The group from the arguments is drawn at once; loadData then asks for
 * the fresh group and its leader, the founding condition and notice, and the user's own membership
 * record. The membership answer sets the join button and, the first time only, builds the four
 * tabs. Joining or quitting re-queries membership and posts "refreshMyCreateRunGroup". Bus events
 * reload the activity and PK tabs, reload the card, or leave the page when the group is cancelled.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.result.RunGroupResult
import app.util.ScreenUtil
import app.util.ToastUtils
import app.util.WxShareHelper
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.captureViewBitmap
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupHomeBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity.RunGroupActivityItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.RunGroupMembersItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.pk.PKItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.SportsPhotosItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm.MyCreateRunGroupViewModel
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import indicator.TabIndicatorHelper
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * <p>跑团主页</p>: the group's card, its notice, join/quit, and the tabs 活动 / PK / 成员 / 相册.
 * Arguments: "runGroupData" (RunGroupData) and "isMyCreateRunGroup" (the user leads it).
 */
class RunGroupHomeFragment : BaseFragment<FragmentRunGroupHomeBinding>() {

    private val viewModel by viewModels<MyCreateRunGroupViewModel>()
    private var runGroupData: RunGroupData? = null
    private var isMyCreateRunGroup = false

    /** The user's own membership record in this group, null when he has none. */
    private var joinRecord: RunGroupUserData? = null
    private var noticeContent: String? = null
    /**
     * tabsReady guards setupTabs. Fields outlive a recreated view, so initView resets it and a new
     * view builds its tabs again.
     */
    private var tabsReady = false
    private val shareDialog by lazy { DialogHelper(mContext) }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        runGroupData = bundle?.getParcelable("runGroupData")
        isMyCreateRunGroup = bundle?.getBoolean("isMyCreateRunGroup") ?: false
    }

    override fun initView() {
        tabsReady = false
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "跑团主页"
        if (isMyCreateRunGroup) {
            titleBar_more_tv.text = "设置"
            setMoreRightIcon(0)
            titleBar_more_tv.setOnClickListener {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_runGroupSettingFragment,
                    Bundle().apply { putParcelable("runGroupData", runGroupData) })
            }
            // The leader gets no join button.
            binding.btnJoinRunGroup.hideView()
        } else {
            titleBar_more_tv.hideView()
        }
        showGroup(runGroupData)
    }

    override fun initListener() {
        binding.btnJoinRunGroup.setOnClickListener {
            val record = joinRecord
            // While a request is pending ("waiting"), a click only shows a toast and sends
            // nothing.
            if (record?.status == "waiting") {
                ToastUtils.showToast("已申请加入，请等待团长审核")
                return@setOnClickListener
            }
            // The last argument is true only for a current member, which makes this a quit.
            // Otherwise it is a join; the record id is null when the user has no record.
            viewModel.quitOrJoinRunGroup(record?.id, runGroupData?.id, record?.status == "normal")
        }
        binding.lineNotice.setOnClickListener {
            if (isMyCreateRunGroup) {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_submitNoticeFragment,
                    Bundle().apply { putInt("runGroupId", runGroupData?.id ?: 0) })
            } else if (!noticeContent.isNullOrEmpty()) {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_runGroupNoticeDetailFragment,
                    Bundle().apply { putString("noticeDetail", noticeContent) })
            }
        }
        // The group's card with its QR code: to a WeChat chat or moments (as a picture), or saved.
        binding.btnInviteFriends.setOnClickListener {
            // Each option turns the card view into a bitmap or an image, and dismisses the dialog
            // when it is done.
            shareDialog.showShareDialog(null, runGroupData?.name, runGroupData?.groupNo,
                wxFriendsFile = { card -> WxShareHelper.shareBitmapImage(mContext, captureViewBitmap(mContext, card), 0) { shareDialog.dismissDialog() } },
                circleFriendsFile = { card -> WxShareHelper.shareBitmapImage(mContext, captureViewBitmap(mContext, card), 1) { shareDialog.dismissDialog() } },
                downImageFile = { card -> card.saveViewAsImage(mContext) { shareDialog.dismissDialog() } })
        }
        // A clock-in run or PK published or cancelled: the activities and PK tabs reload.
        LiveDataBus.instance.with("refreshActivityAction", String::class.java).observe(viewLifecycleOwner) {
            // Only tabs already added to childFragmentManager reload. Before setupTabs has run,
            // there are none.
            childFragmentManager.fragments.forEach { tab ->
                (tab as? RunGroupActivityItemFragment)?.loadData()
                (tab as? PKItemFragment)?.loadFirstPage()
            }
        }
        // Settings (name, avatar) and the notice screen change the group: reload its card.
        LiveDataBus.instance.with("refreshRunGroupHome", String::class.java).observe(viewLifecycleOwner) { loadData() }
        // The group has been cancelled, so the page is left.
        LiveDataBus.instance.with("cancelMyCreateRunGroup", String::class.java).observe(viewLifecycleOwner) {
            findNavControllerForFragment().navigateUp()
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector has no STARTED gate and runs for as long as the view's lifecycle
            // scope lives.
            viewModel.loadState.collect { state ->
                when (state) {
                    is UiState.ShowToast -> ToastUtils.showToast(state.messageText)
                    is UiState.Error -> ToastUtils.showToast(state.messageText)
                    else -> {}
                }
            }
        }
        viewModel.observeInFragment(this) { result ->
            when (result) {
                is RunGroupResult.FindRunGroupByIdAndGetUserInfo -> {
                    // Only the first group in the list is used. An empty list keeps the current
                    // card.
                    result.response?.first?.firstOrNull()?.let {
                        runGroupData = it
                        showGroup(it)
                    }
                    // The leader's name is the first entry of the second list, or blank when that
                    // list is empty.
                    binding.tvForeman.text = "团长：${result.response?.second?.firstOrNull()?.nickname ?: ""}"
                }

                is RunGroupResult.ClusteringConditionsAndNotice -> {
                    noticeContent = result.response?.second?.firstOrNull()?.content
                    // With no notice, leaders see the prompt "发布公告" and others "暂无公告".
                    binding.tvNotice.text = noticeContent ?: if (isMyCreateRunGroup) "发布公告" else "暂无公告"
                    val condition = result.response?.first?.firstOrNull()
                    // A leader's group still short of members shows the founding condition.
                    if (isMyCreateRunGroup && condition != null && viewModel.joinCount < (condition.num ?: 0)) {
                        // For example, num 10, days 30 and a joinCount of 6 show "跑团需在30天内达到10人".
                        binding.tvTJ.text = "跑团需在${condition.days}天内达到${condition.num}人"
                        binding.lineTJ.showView()
                    } else {
                        binding.lineTJ.hideView()
                    }
                }

                is RunGroupResult.JoinThisRunGroupAction -> {
                    // Only the first record counts. When there is none, the button reads "加入跑团".
                    joinRecord = result.response?.firstOrNull()
                    binding.tvPeople.text = "${viewModel.joinCount}人"
                    binding.btnJoinRunGroup.text = when (joinRecord?.status) {
                        "normal" -> "退出跑团"
                        "waiting" -> "审核中"
                        else -> "加入跑团"
                    }
                    // The tabs are built on the first membership answer only. Later answers don't
                    // rebuild them, so isLeagueMember keeps its first value until the view is
                    // recreated.
                    setupTabs(isMyCreateRunGroup || joinRecord?.status == "normal")
                }

                is RunGroupResult.JoinOrExitRunGroupAction -> {
                    // joinRecord still holds the record from before the action, so "normal" here
                    // means the user has just quit.
                    ToastUtils.showToast(if (joinRecord?.status == "normal") "已退出跑团" else "已申请加入，请等待团长审核")
                    LiveDataBus.instance.with("refreshMyCreateRunGroup", String::class.java).postValue("")
                    // Re-querying membership updates the button, the member count and joinRecord.
                    viewModel.joinRunGroup(UserPrefs.userIdProvider(), runGroupData?.id)
                }

                else -> {}
            }
        }
        loadData()
    }

    override fun initOther() {
    }

    private fun loadData() {
        // This also reruns whenever "refreshRunGroupHome" is posted.
        viewModel.loadRunGroupsAndUsers(runGroupData?.id, runGroupData?.userId)
        viewModel.joinRunGroup(UserPrefs.userIdProvider(), runGroupData?.id)
    }

    private fun showGroup(group: RunGroupData?) {
        // The tabs read the group's review status here before they let the leader publish.
        UserPrefs.runGroupStatus = group?.status ?: ""
        binding.tvName.text = group?.name ?: ""
        binding.tvId.text = "ID：${group?.groupNo ?: ""}"
        binding.tvCity.text = group?.city ?: ""
        // The card's count line shows count_activity as a number of activities.
        binding.tvPKSuccessCount.text = "${group?.count_activity ?: 0}个活动"
        binding.coilImage.loadWithNoOpCallbackDefault(group?.image, R.mipmap.ic_launcher)
    }

    /** The tabs are built once per view, when the user's membership is known. */
    private fun setupTabs(isLeagueMember: Boolean) {
        // A second call returns at once, so the child fragments are created only once per view.
        if (tabsReady) return
        tabsReady = true
        val groupId = runGroupData?.id
        val tabs = arrayListOf("活动", "PK", "成员", "相册")
        val fs: List<Fragment> = listOf(
            RunGroupActivityItemFragment.newInstance(isMyCreateRunGroup, groupId, isLeagueMember),
            PKItemFragment.newInstance(isMyCreateRunGroup, groupId, isLeagueMember),
            RunGroupMembersItemFragment.newInstance(isMyCreateRunGroup, groupId),
            SportsPhotosItemFragment.newInstance(isMyCreateRunGroup, groupId)
        )
        // A limit of 4 keeps every tab alive, which lets the bus handler above reach both the
        // activity and PK tabs.
        binding.viewpager2.offscreenPageLimit = tabs.size
        binding.viewpager2.setupViewPager2Adapter(this, fs)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = fs.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // This indicator line is orange, and adjust mode is on above.
                indicator.setColors(Color.parseColor("#ff6600"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorFlipPagerPersonalTitleView(context)
                titleView.setText(tabs[index])
                titleView.selectedTextSize = ScreenUtil.toPx(mContext, 18f)
                titleView.normalTextSize = ScreenUtil.toPx(mContext, 14f)
                titleView.normalColor = Color.BLACK
                titleView.selectedColor = Color.BLACK
                titleView.setOnClickListener { binding.viewpager2.currentItem = index }
                return titleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewpager2)
    }
}
