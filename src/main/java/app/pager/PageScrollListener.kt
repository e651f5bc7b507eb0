/*
 * Callback contract for a page that follows a pager's scroll offset, page selection, scroll
 * progress and scroll state, and supplies its own view and RelativeLayout placement.
 */
package app.pager

import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.Px

interface PageScrollListener {
  fun onOffsetChanged(offsetX: Int, offsetY: Int)

  /**
   * 页面选中回调
   */
  fun onPageSelected(position: Int)

  /**
   * 滑动回调
   */
  fun onPageScrolled(position: Int, positionOffset: Float, @Px positionOffsetPixels: Int)

  /**
   * 页面状态改变回调
   */
  fun onPageScrollStateChanged(state: Int)

  fun getView(): View

  /**
   * 获取布局参数
   */
  fun getParams(): RelativeLayout.LayoutParams
}
