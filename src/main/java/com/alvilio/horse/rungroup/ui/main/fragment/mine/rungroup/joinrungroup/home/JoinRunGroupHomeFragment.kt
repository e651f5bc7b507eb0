/*
 * Shows the run group home page: a transparent title bar with a title and a more icon, above a
 * ViewPager2 whose pages are paired with a MagicIndicator tab strip. initListener builds the title
 * list and the page list. It feeds both to the pager adapter and to TabAdapter, then binds the
 * indicator to the pager. Swipes and tab taps then stay in step.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.joinrungroup.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.dialog.DialogHelper
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentJoinRunGroupHomeBinding
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView
import indicator.TabIndicatorHelper
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import app.util.ScreenUtil

/**
 * <p>跑团主页</p>
 */
class JoinRunGroupHomeFragment :
    BaseFragment<FragmentJoinRunGroupHomeBinding>() {

    /**
     * Built on first access, so mContext is not read while the fragment is being constructed.
     */
    private val helper by lazy<DialogHelper> { DialogHelper(mContext) }

    private fun onMoreClicked(v: View) {
    }


    /**
     * Sets up the title bar: it is made transparent, titled and given the more icon, whose clicks
     * go to onMoreClicked with the tapped view.
     */
    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)

        titleBar_title_tv.text = "跑团主页"
        setMoreRightIcon(R.mipmap.icon_more)


        titleBar_more_tv.setOnClickListener { onMoreClicked(it) }
    }

    /**
     * The pager and the tab strip both read from tabs and fs, so a title added to tabs needs a
     * fragment at the same index in fs.
     */
    override fun initListener() {
        //初始化子页面
        val tabs = arrayListOf<String>()
        val fs: MutableList<Fragment> = ArrayList()
        val viewpager2 = binding.viewPager
        // ViewPager2 only accepts a positive page limit
        if (tabs.isNotEmpty()) {
            // Example: with 3 tabs the limit is 3, so every page stays created once the pager has
            // shown it.
            viewpager2.offscreenPageLimit = tabs.size
        }
        viewpager2.setupViewPager2Adapter( this,fs)


        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = false

        // TabAdapter gets this fragment so that a title tap can move binding.viewPager.
        commonNavigator.adapter = TabAdapter(tabs, this, fs)
        binding.magicIndicator.navigator = commonNavigator
        // Links the tab strip to the pager so page changes are reflected in the indicator.
        TabIndicatorHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initOther() {

    }


    /**
     * Supplies the tab strip with one title view per page and a single line indicator.
     */
    internal class TabAdapter(
        private val list: ArrayList<String>,
        private val fragment: JoinRunGroupHomeFragment,
        private val fragments: List<Fragment>
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // The count comes from fragments while titles are read from list, so list needs at
            // least as many entries as fragments or getTitleView fails on a missing index.
            return fragments.size
        }

        /**
         * Builds the indicator under the selected tab with zero height, width and radius,
         * accelerating at the start and decelerating at the end of a move between tabs.
         */
        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(2)
            indicator.setLineHeight(0f)
            indicator.setLineWidth(0f)
            indicator.setRoundRadius(0f)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(Color.parseColor("#ff6600"))
            return indicator
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val simplePagerTitleView = ColorFlipPagerPersonalTitleView(context)
            simplePagerTitleView.setText(list[index])
            // Normal and selected colours are both black, so the selected tab differs only by
            // size: 18 against 14, each converted through ScreenUtil.toPx.
            simplePagerTitleView.selectedTextSize = ScreenUtil.toPx(fragment.context2, 18f)
            simplePagerTitleView.normalTextSize = ScreenUtil.toPx(fragment.context2, 14f)
            simplePagerTitleView.normalColor = Color.BLACK
            simplePagerTitleView.selectedColor = Color.BLACK
            simplePagerTitleView.setOnClickListener {
                // Tapping a title selects the page at the same index, and the bound indicator
                // follows the pager.
                fragment.binding.viewPager.currentItem = index
            }
            return simplePagerTitleView
        }

    }
}
