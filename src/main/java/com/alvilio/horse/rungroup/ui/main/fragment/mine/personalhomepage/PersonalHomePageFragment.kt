/*
 * Shows a user's home page: a profile header, a like count and three tabs. The user comes from the
 * "userInfo" argument, and the signed-in user's id stands in when it is absent. initListener binds
 * whatever user the arguments gave and builds the pager and tab strip. initObserver then asks the
 * view model for the profile and the like list; each answer rebinds the header or updates the
 * count. A medal posted on the "checkMineMedal" bus opens an overlay with its details.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bus.LiveDataBus
import app.datastore.reader.UserPrefs
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import app.util.ScreenUtil
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentPersonalHomePageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.MyAchievementsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myrunteam.MyRunTeamItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.sportsrecord.SportsRecordItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.vm.PersonalHomePageViewModel
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import indicator.TabIndicatorHelper
import user.action.UserAction

/**
 * 我的主页: the signed-in user's public page as others see it (profile, the likes received, the
 * tabs 运动记录 / 我的成就 / 我的跑团); the like count opens the list of who liked.
 */
class PersonalHomePageFragment : BaseFragment<FragmentPersonalHomePageBinding>() {

    private var user: User? = null
    private val viewModel: PersonalHomePageViewModel by viewModels()
    /**
     * The id is read when the tabs are built and when likes are fetched. After a
     * PersonalInfoAction replaces user, this returns that user's id, but tabs already created keep
     * the id they were given.
     */
    private val userId get() = user?.id ?: UserPrefs.userIdProvider()

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        user = bundle?.getParcelable("userInfo")
    }

    override fun initView() {
    }

    override fun initListener() {
        bindUser()
        // The medal overlay starts hidden, and only showMedal opens it.
        binding.frameCheckMedal.hideView()
        val titles = arrayListOf("运动记录", "我的成就", "我的跑团")
        val pages: MutableList<Fragment> = mutableListOf(
            SportsRecordItemFragment.newInstance(userId),
            MyAchievementsFragment.createInstance(userId),
            MyRunTeamItemFragment.newInstance(userId)
        )
        binding.viewPager.apply {
            // A limit equal to the tab count (3) keeps every page alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = titles.size
            setupViewPager2Adapter(this@PersonalHomePageFragment, pages)
        }
        binding.magicIndicator.navigator = CommonNavigator(mContext).apply {
            scrollPivotX = 0.65f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = pages.size

                override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                    // Zero height and width hide the indicator line. Both colours are black, so
                    // the selected tab is marked only by its larger text (18 against 14).
                    lineHeight = 0f
                    lineWidth = 0f
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                    ColorFlipPagerPersonalTitleView(context).apply {
                        text = titles[index]
                        selectedTextSize = ScreenUtil.toPx(mContext, 18f)
                        normalTextSize = ScreenUtil.toPx(mContext, 14f)
                        normalColor = Color.BLACK
                        selectedColor = Color.BLACK
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }
            }
        }
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is UserAction.PersonalInfoAction -> action.response?.let {
                    user = it
                    bindUser()
                }
                is UserAction.LikeUserDataAction -> binding.tvLikes.text = (action.response?.size ?: 0).toString()
                else -> {}
            }
        }
        viewModel.loadUserInfo()
        viewModel.fetchLikeUsers(userId, null)
    }

    override fun initOther() {
        binding.lineLike.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_likeListFragment)
        }
        binding.tvCancel.setOnClickListener { binding.frameCheckMedal.hideView() }
        binding.frameCheckMedal.setOnClickListener(null)
        // The bus is observed with the view's lifecycle, so medals stop arriving once the view is
        // destroyed.
        LiveDataBus.instance.with("checkMineMedal", UserMedalData::class.java).observe(viewLifecycleOwner) { showMedal(it) }
    }

    private fun bindUser() {
        binding.headerTitle.loadCircleImage(mContext, user?.avatar, com.alvilio.horse.baselibrary.R.mipmap.head_pic)
        // The lineAQY row shows only when identity is exactly "security".
        if (user?.identity == "security") binding.lineAQY.showView() else binding.lineAQY.hideView()
        binding.tvName.text = user?.nickname
        // Gender 1 selects icon_nan; any other value, null included, selects icon_nv.
        binding.imgSex.setBackgroundResource(if (user?.gender == 1) R.mipmap.icon_nan else R.mipmap.icon_nv)
        binding.tvId.text = "id:${user?.uuid ?: ""}"
        // Each present field carries its own separator and missing ones are skipped. For example,
        // city "A", no birthday, tall "175" and weight "60" give "A | 175cm | 60kg". With no
        // weight, the text ends in "cm | ".
        binding.tvPersonInfo.text = (user?.city?.plus(" | ") ?: "") + (user?.birthday?.plus(" | ") ?: "") +
            (user?.tall?.plus("cm | ") ?: "") + (user?.weight?.plus("kg") ?: "")
    }

    private fun showMedal(medal: UserMedalData?) {
        // A null medal leaves the overlay as it is.
        if (medal == null) return
        binding.frameCheckMedal.showView()
        binding.tvMedalName.text = medal?.medalName
        binding.coilMedal.loadWithNoOpCallbackDefault(medal?.medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        binding.tvMedalGZ.text = medal?.des
        // The share button is hidden every time the overlay opens.
        binding.btnShare.visibility = View.GONE
        // A medal with id 0 hides the date line, though its text is still set below.
        binding.tvMedalCreateTime.visibility = if (medal?.id == 0) View.GONE else View.VISIBLE
        // createTime is multiplied by 1000, so it is taken as seconds. A null time formats as 0.
        binding.tvMedalCreateTime.text = "-${DateTimeUtils.formatTime((medal?.createTime ?: 0L) * 1000, "yyyy-MM-dd")}获得-"
    }
}
