/*
 * Builds the tab strip for a fragment's pager. Subclasses supply the tab count and each label, and
 * this adapter makes the title views and the line indicator. A title tap finds the ViewPager2 by
 * searching the fragment's view tree at click time, so no pager reference is held here.
 */
package indicator

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.ColorFlipPagerTitleView
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView

/**
 * Navigator adapter of a fragment's tabs: subclasses give the count and the titles; each title
 * (black, 16dp, 17dp when selected) turns the fragment's ViewPager2 to its page, under a short
 * blue line.
 */
abstract class BaseNavigatorAdapter2(private val parentFragment: Fragment) : CommonNavigatorAdapter() {

    abstract override fun getCount(): Int

    abstract fun getTitle(index: Int): String

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ColorFlipPagerTitleView(context).apply {
            text = getTitle(index)
            selectedTextSize = dp(context, 17f)
            normalTextSize = dp(context, 16f)
            normalColor = Color.BLACK
            selectedColor = Color.BLACK
            // parentFragment.view is null before the view is created or after it is destroyed, and
            // then the tap does nothing. The first ViewPager2 found depth-first receives the page
            // change.
            setOnClickListener { findPager(parentFragment.view)?.currentItem = index }
        }

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at lineWidth, 12dp, rather than at the title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = dp(context, 3f)
            lineWidth = dp(context, 12f)
            // This radius is in raw pixels and does not go through dp().
            roundRadius = 8f
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            setColors(Color.parseColor("#093CBE"))
        }

    /**
     * Depth-first search that checks a view before its children. It returns the first match, or
     * null if the tree has no ViewPager2.
     */
    private fun findPager(view: View?): ViewPager2? {
        if (view is ViewPager2) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPager(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Converts dp to pixels for this screen. For example, 16dp at density 2.0 gives 32f.
     */
    private fun dp(context: Context, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}
