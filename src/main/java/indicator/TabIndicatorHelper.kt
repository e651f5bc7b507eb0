/*
 * Forwards each ViewPager2 page callback to a MagicIndicator, so the tabs follow scrolling and
 * selection. The link runs one way only: nothing here moves the pager when a tab is tapped.
 */
package indicator

import androidx.viewpager2.widget.ViewPager2
import com.lhaolin.magiclib.magicindicator.MagicIndicator

/**
 * Binds a MagicIndicator to a ViewPager2: the pager's scrolls and page changes move the tabs.
 */
object TabIndicatorHelper {

    @JvmStatic
    fun bind(indicator: MagicIndicator, pager: ViewPager2) {
        // Each call registers a new callback and none is ever unregistered. Binding the same pair
        // twice therefore forwards every event twice.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    @JvmStatic
    fun bindViewPager2(indicator: MagicIndicator, pager: ViewPager2) = bind(indicator, pager)
}
