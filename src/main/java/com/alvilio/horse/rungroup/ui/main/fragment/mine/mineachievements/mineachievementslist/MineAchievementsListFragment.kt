/*
 * Shows a back button over two tabbed pages, each page being a MineAchievementsItemFragment built
 * for one user ID and its tab index. initListener fills the shared fragmentList, gives it to the
 * ViewPager2 and builds a tab strip whose count and titles come from the same list, then links the
 * strip to the pager. Selecting a tab stores currentIndex and clears that page's loaded flag.
 * initOther listens for a bus event and, after a short delay, calls switchTab on the page at
 * currentIndex.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.datastore.reader.UserPrefs
import app.navigation2.findNavControllerForFragment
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
import com.alvilio.horse.rungroup.databinding.FragmentMineAchievementsListBinding
import com.alvilio.horse.rungroup.view.ColorFlipPagerSquareTitleView
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.item.MineAchievementsItemFragment
import indicator.TabIndicatorHelper

/**
 *@describe 我的战绩
 */
class MineAchievementsListFragment : BaseFragment<FragmentMineAchievementsListBinding>() {

    private var userId: Int? = null

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // The user-ID provider is used only when no bundle is passed at all.
        userId = bundle?.getInt("userId") ?: UserPrefs.userIdProvider.invoke()
    }

    /**
     * This one list is cleared and refilled by initListener, and is read by the pager adapter, the
     * tab adapter and the bus observer.
     */
    private val fragments: Lazy<ArrayList<Fragment>> =
        lazy { ArrayList() }
    private val fragmentList get() = fragments.value
    /**
     * This is written by onSelected and read by the bus observer. It starts at 0, matching the
     * first page.
     */
    private var currentIndex = 0

    override fun initView() {
        binding.toolbarTitle.titleBarBackTv.setOnClickListener {
            findNavControllerForFragment().navigateUp()
        }
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun initListener() {
        val titles = arrayListOf("半马", "全马")
        // Clearing first stops a repeat call from adding a second set of pages behind the same
        // adapters.
        fragmentList.clear()
        // Adds one page per title, so the two titles give pages 0 and 1.
        titles.forEachIndexed { index, _ ->
            fragmentList.add(
                MineAchievementsItemFragment.newInstance(
                    index,
                    userId ?: UserPrefs.userIdProvider()
                )
            )
        }
        binding.viewpager2.apply {
            // With a limit of 2 and only two pages, both pages stay attached rather than being
            // rebuilt when the user swipes.
            offscreenPageLimit = titles.size
        }.setupViewPager2Adapter(this, fragmentList)
        // 创建导航器
        val commonNavigator = object : CommonNavigator(mContext) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                // The cast needs every page to be a BaseLazyFragment. Resetting loaded each time a
                // tab is selected lets that page load again.
                currentIndex = index
                (fragmentList[index] as BaseLazyFragment<*>).loaded = false
            }
        }.apply {
            scrollPivotX = 0.65f
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return fragmentList.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        // The line has zero height and width, so it draws nothing.
                        mode = 2
                        // 控制指示器的高度为 0
                        lineHeight = 0f
                        // 控制指示器的宽度为 0
                        lineWidth = 0f
                        roundRadius = 0f
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(Color.parseColor("#ff6600"))
                    }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return ColorFlipPagerSquareTitleView(context).apply {
                        text = titles[index]
                        // Both colours are black, so a selected title differs only by size: 18sp
                        // against 14sp.
                        selectedTextSize = ScreenUtil.spToPx(mContext, 18f).toFloat()
                        normalTextSize = ScreenUtil.spToPx(mContext, 14f).toFloat()
                        normalColor = Color.BLACK
                        selectedColor = Color.BLACK
                        // A tap moves the pager straight to this title's page.
                        setOnClickListener {
                            binding.viewpager2.currentItem = index
                        }
                    }
                }
            }
        }
        // The navigator is set on the indicator before the indicator is bound to the pager.
        binding.toolbarTitle.magicIndicator.navigator = commonNavigator
        // 关联导航器和 ViewPager
        TabIndicatorHelper.bind(
            binding.toolbarTitle.magicIndicator,
            binding.viewpager2
        )
    }

    override fun initOther() {
        // The observer is tied to this fragment's view lifecycle.
        LiveDataBus.instance
            .with("refreshMineAchievementsData", String::class.java)
            .observe(viewLifecycleOwner) {
                // The event's string value is ignored. After 100 ms, the page at currentIndex is
                // cast to MineAchievementsItemFragment and gets switchTab with its own index.
                binding.viewpager2.postDelayed({
                    (fragmentList[currentIndex] as MineAchievementsItemFragment).switchTab(
                        currentIndex
                    )
                }, 100)
            }
    }
}
