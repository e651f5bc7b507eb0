/*
 * Shows a screen of orders split into four tabs, each an OrderItemFragment page created with a
 * status argument, inside a ViewPager2. A CommonNavigator supplies the tab titles and the
 * indicator line, and TabIndicatorHelper links that strip to the pager. currentPage follows the
 * selected tab and is shared with a LiveDataBus observer that reloads that page's orders.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import app.bus.LiveDataBus
import app.util.ScreenUtil

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView

import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.databinding.FragmentMyOrderBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.order.item.OrderItemFragment
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView

import indicator.TabIndicatorHelper

class MyOrderFragment : BaseFragment<FragmentMyOrderBinding>()  {

    /**
     * Index of the selected tab, set in onSelected and read by the "orderData" observer. It starts
     * at 0, the first page.
     */
    private var currentPage = 0
    private val fragmentList:ArrayList<Fragment> by lazy{arrayListOf<Fragment>()}

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "我的订单"
    }

    override fun initData() {
    }

    override fun initListener() {

        val fragmentTitle = arrayListOf("全部", "待支付", "待发货", "待收货")
        // Clearing first keeps the list at exactly four pages if initListener runs again, since
        // getCount and the observer both index into it.
        fragmentList.clear()
        // The status arguments run -1, 0, 1, 2 in the same order as the titles, so title index and
        // page index match.
        fragmentList.add(OrderItemFragment.newInstance(-1))
        fragmentList.add(OrderItemFragment.newInstance(0))
        fragmentList.add(OrderItemFragment.newInstance(1))
        fragmentList.add(OrderItemFragment.newInstance(2))
        binding.apply {
            // The limit equals the tab count (4), so every page is kept created while off-screen.
            viewPager.offscreenPageLimit = fragmentTitle.size
            viewPager.setupViewPager2Adapter(this@MyOrderFragment,fragmentList)

            val navigator = object : CommonNavigator(this@MyOrderFragment.mContext) {
                // Called when a tab becomes selected
                override fun onSelected(index: Int, totalCount: Int) {
                    super.onSelected(index, totalCount)
                    // Sets the newly selected page's loaded flag to false. The cast throws if any
                    // page is not a BaseLazyFragment.
                    currentPage = index
                    (fragmentList[currentPage] as BaseLazyFragment<*>).loaded = false
                }
            }
            navigator.scrollPivotX = 0.65f
            navigator.isAdjustMode = true
            navigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int = fragmentList.size

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return ColorFlipPagerPersonalTitleView(context).apply {
                        text = fragmentTitle[index]
                        // The selected title is 18dp and the others are 14dp, converted to pixels.
                        // Both colors are black, so only the size marks the selection.
                        selectedTextSize = ScreenUtil.dp2px(this@MyOrderFragment.mContext, 18f).toFloat()
                        normalTextSize = ScreenUtil.dp2px(this@MyOrderFragment.mContext, 14f).toFloat()
                        normalColor = Color.BLACK
                        selectedColor = Color.BLACK
                        setOnClickListener {
                            // Tapping a title moves the pager to that index, so the titles and
                            // pages must stay in the same order.
                            binding.viewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 0f
                        lineWidth = 0f
                        roundRadius = 0f
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(Color.parseColor("#ff6600"))
                    }
                }
            }
            magicIndicator.navigator = navigator

            //关联指示器和viewpager2
            TabIndicatorHelper.bind(magicIndicator, viewPager)
        }
    }

    override fun initObserver() {

    }

    override fun initOther() {
        // The String payload is ignored. Any "orderData" event makes the page at currentPage
        // reload through loadOrders, and the observer stops with the fragment's view lifecycle.
        LiveDataBus.instance
            .with("orderData", String::class.java)
            .observe(viewLifecycleOwner){
                (fragmentList[currentPage] as OrderItemFragment).loadOrders()
            }
    }

}
