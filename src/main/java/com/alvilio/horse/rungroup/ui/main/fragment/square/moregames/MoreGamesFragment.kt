/*
 * Builds a two-tab screen: a ViewPager2 with two OnLineOffLineGamesFragment pages, created with
 * arguments 1 and 2, and a magic indicator whose title views switch pages when tapped.
 * handleArguments stores the requested tab in tabId. initListener builds the pager adapter and the
 * navigator, then posts a delayed setCurrentItem(tabId) so the screen opens on that tab. The
 * toolbar back button navigates up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.databinding.FragmentMoreGamesBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.item.OnLineOffLineGamesFragment
import com.alvilio.horse.rungroup.view.ColorFlipPagerSquareTitleView
import indicator.TabIndicatorHelper
import app.navigation2.findNavControllerForFragment
import app.util.ScreenUtil

class MoreGamesFragment : BaseFragment<FragmentMoreGamesBinding>() {

    /**
     * Index of the page to open; it stays 0, the first tab, unless the bundle supplies "tabId".
     */
    var tabId = 0

    override fun initView() {
        binding.toolbarTitle.titleBarMoreTv.hideView()
        binding.toolbarTitle.titleBarBackTv.setOnClickListener {
            findNavControllerForFragment().navigateUp()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Titles and fragments are matched by position; getCount uses fragmentList.size while
        // getTitleView indexes tabTitles, so both lists must stay the same length.
        val tabTitles = arrayListOf<String>()
        tabTitles.add("线上赛")
        tabTitles.add("线下赛")

        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(OnLineOffLineGamesFragment.newInstance(1))
        fragmentList.add(OnLineOffLineGamesFragment.newInstance(2))

        // Set to the tab count (2), so both pages stay alive once created instead of being rebuilt
        // on each switch.
        binding.viewpager2.offscreenPageLimit = tabTitles.size
        binding.viewpager2.setupViewPager2Adapter(
            this@MoreGamesFragment, fragmentList
        )

        val commonNavigator = CommonNavigator(context2)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                LinePagerIndicator(context).run {
                    // With zero line height and width the indicator draws no visible line. Because
                    // normal and selected colors are both black, the larger selected text size is
                    // the only visible cue for the chosen tab.
                    mode = 2
                    lineHeight = 0f
                    lineWidth = 0f
                    roundRadius = 0f
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.parseColor("#ff6600"))
                    return this
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                ColorFlipPagerSquareTitleView(context).run {
                    text = tabTitles[index]
                    // Sizes are converted from sp to px with the fragment's context2, not with the
                    // context passed in; for example, 18 sp becomes 54 px on a device with a
                    // scaled density of 3.
                    selectedTextSize = ScreenUtil.sp2px(context2, 18f)
                    normalTextSize = ScreenUtil.sp2px(context2, 14f)
                    normalColor = Color.BLACK
                    selectedColor = Color.BLACK
                    // Tapping a title moves the pager to that title's index, which matches the
                    // fragment at the same position.
                    setOnClickListener {
                        binding.viewpager2.setCurrentItem(index)
                    }
                    return this
                }
            }

            override fun getCount() = fragmentList.size

        }
        binding.toolbarTitle.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(binding.toolbarTitle.magicIndicator, binding.viewpager2)

        // Switch to the requested tab once the pager has been laid out
        binding.viewpager2.postDelayed({
            // tabId is read when the runnable runs 100 ms later, not when it is posted; ViewPager2
            // clamps any index outside 0..1 to the nearest page.
            binding.viewpager2.setCurrentItem(tabId)
        }, 100)
    }

    override fun initObserver() {
    }

    override fun initOther() {
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A null bundle gives 0 through the elvis operator, and a bundle without the key also
        // gives 0, the default of getInt.
        tabId = bundle?.getInt("tabId") ?: 0
    }


}
