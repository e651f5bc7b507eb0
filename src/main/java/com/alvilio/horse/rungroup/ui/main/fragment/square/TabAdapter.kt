/*
 * Supplies SquareFragment's tab strip: one title view per child fragment and a shared line
 * indicator. Each title reads its colors from pageIndex when it is built. Clicking a title moves
 * the fragment's ViewPager2, which fires SquareFragment's page callback.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.alvilio.horse.rungroup.view.ColorFlipPagerSquareTitleView
import app.util.ScreenUtil

class TabAdapter(
    private val titles: ArrayList<String>,
    private val fragment: SquareFragment,
    private val fragments: List<Fragment>
) : CommonNavigatorAdapter() {
    /**
     * The count comes from fragments, so titles needs at least as many entries or titles[index]
     * throws.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 2
            lineHeight = 0F // 设置线段的高度
            lineWidth = 0F // 设置线段的宽度
            roundRadius = 0F // 线段的圆角
            startInterpolator = AccelerateInterpolator() // 线段开始的左右位置"加速器"
            endInterpolator = DecelerateInterpolator(2f) // 线段结束的左右位置"减速器"
            setColors(Color.parseColor("#ff6600")) // 线段的颜色
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return ColorFlipPagerSquareTitleView(context).apply {
            text = titles[index]
            // Selected titles use 18 and normal ones use 14, converted by ScreenUtil.toPx with
            // fragment.context2.
            selectedTextSize = ScreenUtil.toPx(fragment.context2,18f).toFloat()
            normalTextSize = ScreenUtil.toPx(fragment.context2,14f).toFloat()

            // Normal and selected colors match, white only while page 1 shows, so they change only
            // when the navigator rebuilds titles.
            setNormalColor(if (fragment.pageIndex==1) Color.WHITE else Color.BLACK)
            setSelectedColor(if (fragment.pageIndex==1)Color.WHITE else Color.BLACK)
            setOnClickListener {
                selectTab(fragment,index,it)
            }
        }
    }
    companion object {
        /**
         * Setting currentItem lets the pager's callback update pageIndex and the titles.
         */
        fun selectTab(fragment: SquareFragment, index: Int,view:View) {
            fragment.binding.viewPager.currentItem = index
        }
    }
}
