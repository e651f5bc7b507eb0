/*
 * Supplies the tab strip for the fragment's pager. It builds one ColorFlipPagerTitleView per page
 * and a rounded line indicator under the selected tab. Tapping a title moves
 * fragment.binding.viewPager to that index. The tab count comes from fragment.fragmentsOf while
 * labels come from titles, so titles must have at least as many entries as fragmentsOf or
 * getTitleView throws IndexOutOfBoundsException.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.ColorFlipPagerTitleView
import app.util.ScreenUtil

class TabAdapter(
    private val titles: ArrayList<String>,
    private val fragment: OutdoorRunningFragment
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return fragment.fragmentsOf.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        // Sizes are converted from dp to pixels through fragment.mContext, so the line is 3 dp
        // tall and 12 dp wide at any density, while the 8.0F corner radius is passed unconverted.
        indicator.lineHeight = ScreenUtil.dp2px(fragment.mContext,3.0F).toFloat()
        indicator.lineWidth =ScreenUtil.dp2px(fragment.mContext,12.0F).toFloat()
        indicator.roundRadius =8.0F
        // Separate interpolators drive the two ends of the line as it slides between tabs, with an
        // accelerating start and an end that decelerates by factor 2.0.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0F)
        indicator.setColors(Color.parseColor("#093CBE"))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val colorFlipPagerTitleView = ColorFlipPagerTitleView(context)
        colorFlipPagerTitleView.text = titles[index]
        // Selected text is 1 dp larger than normal text (17 dp against 16 dp, both in pixels).
        // Both states use black, so only the size differs between selected and unselected titles.
        colorFlipPagerTitleView.selectedTextSize =ScreenUtil.dp2px(fragment.mContext,17.0F).toFloat()
        colorFlipPagerTitleView.normalTextSize =ScreenUtil.dp2px(fragment.mContext,16.0F).toFloat()
        colorFlipPagerTitleView.normalColor = Color.BLACK
        colorFlipPagerTitleView.selectedColor = Color.BLACK
        // The lambda captures this call's index, so each title moves the pager to its own page.
        colorFlipPagerTitleView.setOnClickListener { onTabClicked(fragment, index, it) }
        return colorFlipPagerTitleView
    }

    companion object {
        private fun onTabClicked(
            fragment: OutdoorRunningFragment,
            index: Int,
            it: View?
        ) {
            // The tab index is used directly as the pager page, so the title order must match the
            // page order in the pager.
            fragment.binding.viewPager.currentItem = index
        }
    }
}
