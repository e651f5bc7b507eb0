/*
 * Builds a three-tab pager of contest pages under a MagicIndicator tab strip. The setup runs in
 * initObserver, not initView. It fills the shared fragment list, attaches it to the ViewPager2
 * through setupViewPager2Adapter, and then builds a CommonNavigator whose adapter draws a line
 * indicator and one title view per fragment. TabIndicatorHelper.bind then links the strip to the
 * pager so that scrolling and tab taps stay in step. The title list and the fragment list are
 * matched by index, so both must keep the same length and order.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.ColorFlipPagerTitleView
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.databinding.FragmentEntryContestBinding
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.one.ContestActivityOneFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.three.ContestActivityThreeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.two.ContestActivityTwoFragment
import indicator.TabIndicatorHelper
import app.util.ScreenUtil

/**
 * description :赛事活动、跑团比赛、跑团活动
 */
class EntryContestFragment : BaseFragment<FragmentEntryContestBinding>() {

    /**
     * Created lazily and shared by the pager adapter and the navigator's getCount. Both read the
     * same list, so the tab count always equals the page count.
     */
    private val fragments: Lazy<ArrayList<Fragment>> =
        lazy { java.util.ArrayList<Fragment>() }

    private fun getFragments(): MutableList<Fragment> {
        return fragments.value
    }

    /**
     * Written by the navigator's onSelected callback with its from index.
     */
    private var selectedPosition = 0

    override fun initView() {
        initTitleBar()
        init()
    }

    override fun initObserver() {
        val tabTitlesList: ArrayList<String> = ArrayList()
        tabTitlesList.add("赛事活动")
        tabTitlesList.add("跑团比赛")
        tabTitlesList.add("跑团活动")

        // Clearing first keeps the list at exactly three entries if this method runs again.
        // getTitleView reads tabTitlesList[index] for every index below the fragment count, so a
        // fourth fragment with no fourth title would throw IndexOutOfBoundsException.
        getFragments().clear()
        getFragments().add(ContestActivityOneFragment.newInstance())
        getFragments().add(ContestActivityTwoFragment.create())
        getFragments().add(ContestActivityThreeFragment.newInstance())

        binding.viewPager.apply {
            // Set to 3, the number of tabs, so ViewPager2 keeps every page alive instead of
            // recreating them on swipe.
            offscreenPageLimit = tabTitlesList.size //viewPager的预加载页面数量
            setupViewPager2Adapter(this@EntryContestFragment, getFragments())
        }

        val navigator = object : CommonNavigator(mContext) {

            override fun onSelected(from: Int, to: Int) {
                super.onSelected(from, to)
                selectedPosition = from
            }
        }
        navigator.scrollPivotX = 0.65f
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return getFragments().size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // The line is 3dp high and 12dp wide, converted to pixels for the current screen
                // density.
                indicator.lineHeight = ScreenUtil.dp2px(mContext, 3f).toFloat()
                indicator.lineWidth = ScreenUtil.dp2px(mContext, 12f).toFloat()
                indicator.roundRadius = 8f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#165EE9"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorFlipPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabTitlesList[index]
                // Both states use black text, so the selected tab stands out only by its one-dp
                // larger size and the indicator line.
                colorTransitionPagerTitleView.selectedTextSize =
                    ScreenUtil.dp2px(mContext, 17f).toFloat()
                colorTransitionPagerTitleView.normalTextSize = ScreenUtil.dp2px(mContext, 16f).toFloat()
                colorTransitionPagerTitleView.normalColor = Color.BLACK
                colorTransitionPagerTitleView.selectedColor = Color.BLACK
                // A tap moves the pager, and the binding below carries the change back to the
                // indicator.
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }
        magicIndicator.navigator = navigator
        // Must run after the navigator is assigned, so that the bound strip already has its
        // adapter and titles.
        TabIndicatorHelper.bind(magicIndicator, binding.viewPager)
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initOther() {
    }
}
