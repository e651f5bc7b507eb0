/*
 * Shows another user's profile page: header details, a like button, a medal overlay and three
 * tabbed child pages keyed by that user's id. The user is read from the saved-state bundle, and
 * the three lazy child fragments capture its id when first accessed, falling back to 0 when it is
 * null. The view model's load-state flow drives a LoadingDialog, and its like actions switch the
 * like button to a selected, greyed state. A LiveDataBus event fills and shows the medal overlay,
 * and the cancel button hides it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.hishomepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentHisHomePageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.HisAchievementsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myrunteam.MyRunTeamItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.sportsrecord.SportsRecordItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.vm.PersonalHomePageViewModel
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.util.DateTimeUtils
import app.util.ScreenUtil
import app.util.ToastUtils
import user.action.UserAction
import indicator.TabIndicatorHelper
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import kotlinx.coroutines.launch

class HisHomePageFragment : BaseFragment<FragmentHisHomePageBinding>() {

    override fun handleArguments(savedInstanceState: Bundle?) {
        super.handleArguments(savedInstanceState)
        // The user comes only from savedInstanceState under the USER key; with a null bundle it
        // stays null, so header fields fall back to empty text and the child tabs receive id 0.
        user = savedInstanceState?.getParcelable(USER)
    }

    override fun initListener() {

        // observeViewModel routes every handled load state to this dialog, so it has to exist
        // before states are collected.
        statusViewUtil = LoadingDialog(requireActivity())
        bindUserInfo()

        var tabsTitles: ArrayList<String> = ArrayList<String>()

        tabsTitles.add("运动记录")
        tabsTitles.add("Ta的成就")
        tabsTitles.add("Ta的跑团")


        // Order must match tabsTitles: pager page i shows fragments[i] under tabsTitles[i].
        // Reading the lazy properties here creates the children with whatever user id is set at
        // this moment.
        var fragments: MutableList<Fragment> = mutableListOf(
            sportsRecordFragment,
            achievementsFragment,
            myRunTeamFragment
        )
        binding.viewpager2.apply {
            // The limit equals the three tabs, so once built, all three pages are kept alive
            // rather than recreated on swipe.
            offscreenPageLimit = tabsTitles.size
            setupViewPager2Adapter(this@HisHomePageFragment, fragments)
        }

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = fragments.size

            override fun getIndicator(context: Context?): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = 2
                    // With line height and width both 0 the indicator line has no size, so the
                    // selected tab is told apart by its title view instead.
                    lineHeight = 0f
                    lineWidth = 0f
                    roundRadius = 0f
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.parseColor("#ff6600"))
                }


            override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                ColorFlipPagerPersonalTitleView(context).apply {
                    text = tabsTitles[index]
                    // Normal and selected colours are both black, so only the text size, 18
                    // against 14 converted to pixels, marks the selected tab.
                    selectedTextSize = ScreenUtil.toPx(mContext, 18f)
                    normalTextSize = ScreenUtil.toPx(mContext, 14f)
                    normalColor = Color.BLACK
                    selectedColor = Color.BLACK
                    setOnClickListener {
                        binding.viewpager2.currentItem = index
                    }
                }
        }

        binding.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewpager2)
    }

    companion object {
        private const val USER = "userInfo"
    }

    /**
     * Each child takes user?.id at first access and keeps it; if user is still null then, the
     * child is built with 0 and is not rebuilt later.
     */
    val sportsRecordFragment: SportsRecordItemFragment by lazy {
        SportsRecordItemFragment.newInstance(user?.id ?: 0)
    }
    val achievementsFragment: HisAchievementsFragment by lazy {
        HisAchievementsFragment.newInstance(user?.id ?: 0)
    }
    val myRunTeamFragment: MyRunTeamItemFragment by lazy {
        MyRunTeamItemFragment.newInstance(user?.id ?: 0)
    }

    private var user: User? = null
    override fun initOther() {

        binding.lineLike.setOnClickListener {
            // tvLike.isSelected serves as the liked flag: both like actions set it, and once it is
            // set a tap only shows a toast and sends no request.
            if (binding.tvLike.isSelected) {
                ToastUtils.showToast("您已点赞")
                return@setOnClickListener
            }
            // Sends the viewed user's id, possibly null, with the signed-in user's id; success
            // comes back as AddLikeUserDataAction.
            viewModel.likeUser(user?.id, UserPrefs.userIdProvider.invoke())
        }

        binding.tvCancel.setOnClickListener {
            binding.frameCheckMedal.hideView()
        }

        // A View given even a null click listener becomes clickable, so the open overlay consumes
        // taps instead of passing them to the page beneath.
        binding.frameCheckMedal.setOnClickListener(null)

        // Every event posted on this key opens the medal overlay. The observer is tied to this
        // fragment's view lifecycle.
        LiveDataBus.instance
            .with("hisCheckMineMedal", UserMedalData::class.java)
            .observe(viewLifecycleOwner) {
                bindMedal(it)
            }

        observeViewModel()
    }

    override fun initData() {

    }

    val viewModel: PersonalHomePageViewModel by viewModels()

    override fun initObserver() {

        // Asks whether the signed-in user has already liked this user; a non-empty answer arrives
        // as LikeUserDataAction and marks the button as liked.
        viewModel.fetchLikeUsers(user?.id, UserPrefs.userIdProvider.invoke())
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts when the view is started again, so
            // the dialog is not driven while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // UiState types not listed fall into the empty else branch and leave the
                    // dialog unchanged.
                    when (it) {
                        is UiState.Error -> {
                            statusViewUtil.showError(it.messageText)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }
                        is UiState.Loading -> {
                            statusViewUtil.updateLoading(it.showFlag)
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showMessage(it.messageText)
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }
                        else -> {}
                    }
                }
        }

        // Both like actions apply the same grey tint, selected flag and text; they differ only in
        // the toast shown on a new like.
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is UserAction.LikeUserDataAction -> {
                    //已有点赞记录时显示为已点赞
                    action.response?.takeIf { it.isNotEmpty() }?.let {
                        binding.ivLike.setColorFilter(
                            resources.getColor(com.alvilio.horse.baselibrary.R.color.black40)
                        )
                        binding.tvLike.isSelected = true
                        binding.tvLike.text = "已点赞"
                    }
                }
                is UserAction.AddLikeUserDataAction -> {
                    ToastUtils.showToast("点赞成功")
                    binding.ivLike.setColorFilter(
                        resources.getColor(com.alvilio.horse.baselibrary.R.color.black40)
                    )
                    binding.tvLike.isSelected = true
                    binding.tvLike.text = "已点赞"
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        initTitleBar()
    }

    //绑定用户信息
    private fun bindUserInfo() {
        //头像
        binding.headerTitle.loadCircleImage(mContext, user?.avatar, com.alvilio.horse.baselibrary.R.mipmap.head_pic)

        // Only the exact identity string "security" shows lineAQY; any other value, or a null
        // user, hides it.
        if (user?.identity == "security") {
            binding.lineAQY.showView()
        } else {
            binding.lineAQY.hideView()
        }

        binding.tvName.text = user?.nickname

        //性别 1 为男
        val sexId = if (user?.gender == 1) {
            R.mipmap.icon_nan
        } else {
            R.mipmap.icon_nv
        }
        binding.imgSex.setBackgroundResource(sexId)

        //uuid
        binding.tvId.text = "id:${user?.uuid ?: ""}"

        //个人信息
        val personInfo = (user?.city?.plus(" | ") ?: "") +
            (user?.birthday?.plus(" | ") ?: "") +
            (user?.tall?.plus("cm | ") ?: "") +
            (user?.weight?.plus("kg") ?: "")

        binding.tvPersonInfo.text = personInfo
    }

    /**
     * A null medal still opens the overlay, with empty name and description text and a creation
     * time of 0.
     */
    fun bindMedal(medal: UserMedalData?) {
        binding.frameCheckMedal.showView()
        binding.tvMedalName.text = medal?.medalName
        binding.coilMedal.loadWithNoOpCallbackDefault(medal?.medalImage, 2131558573)
        // Only id 0 hides the date line; a null medal compares null with 0, which is false, so the
        // line stays visible.
        binding.tvMedalCreateTime.visibility =
            if (medal?.id == 0) View.GONE else View.VISIBLE
        // The share button is hidden on every call.
        binding.btnShare.visibility = View.GONE
        binding.tvMedalGZ.text = medal?.des
        val newTime = medal?.createTime ?: 0L
        // createTime is taken as seconds and multiplied by 1000 into milliseconds, so a value of 5
        // becomes 5000 ms before formatting as year-month-day.
        val formatNewTime = DateTimeUtils.formatTime(newTime * 1000, "yyyy-MM-dd")

        binding.tvMedalCreateTime.text = "-${formatNewTime}获得-"
    }
}
