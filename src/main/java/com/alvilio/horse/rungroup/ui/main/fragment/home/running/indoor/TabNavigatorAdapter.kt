/*
 * Builds the tab strip over the fragment's ViewPager2: getIndicator draws a rounded line
 * indicator, and getTitleView makes one colour-flip title per index from list. Clicking a title
 * moves the pager to that page. The tab count comes from the fragment's fragment list and not from
 * list, so list must hold at least that many titles or list[index] throws.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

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

class TabNavigatorAdapter(
    private val list: ArrayList<String>,
    private val fragment: IndoorRunningFragment
) : CommonNavigatorAdapter() {
    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.run {
            mode = 2
            // Sizes are given in dp and converted to pixels with the fragment's context, so they
            // scale with screen density.
            lineHeight = ScreenUtil.dp2px(fragment.mContext, 3.0f).toFloat()
            lineWidth = ScreenUtil.dp2px(fragment.mContext, 12.0f).toFloat()
            roundRadius = 8.0f
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#093CBE"))
        }
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val colorFlipPagerTitleView = ColorFlipPagerTitleView(context).apply {
            text = list[index]
            // Selected titles render at 17 dp and the others at 16 dp, both in black, so only text
            // size marks the current tab.
            setSelectedTextSize(ScreenUtil.dp2px(fragment.mContext, 17.0f).toFloat())
            setNormalTextSize(ScreenUtil.dp2px(fragment.mContext, 16.0f).toFloat())
            setNormalColor(Color.BLACK)
            setSelectedColor(Color.BLACK)
            setOnClickListener {
                selectTab(fragment, index, it)
            }
        }
        return colorFlipPagerTitleView
    }

    override fun getCount(): Int {
        return fragment.getFragmentsOf().size
    }

    companion object {
        /**
         * 选择TABS
         * @param position tab的位置
         */
        private fun selectTab(fragment: IndoorRunningFragment, position: Int, view: View) {
            fragment.binding.viewpager2.currentItem = position
        }
    }
}
