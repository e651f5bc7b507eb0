/*
 * Hosts three child fragments in a ViewPager2 with a tab title strip, all wired together in
 * initListener. The provider objects build the children lazily, and the same list goes to the
 * pager adapter and to TabAdapter. On each page change, and each time the fragment is shown again,
 * page 1 gets setSystemInvadeBlack(false) and other pages get true.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.databinding.FragmentSquareBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.ContestFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.RankingFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.RunGroupFragment
import indicator.TabIndicatorHelper

class SquareFragment :BaseFragment<FragmentSquareBinding>(){
    /**
     * Index of the selected page, read by TabAdapter for title colors; it stays 0 until the pager
     * reports a selection.
     */
    var pageIndex = 0

    /**
     * lazy calls the provider's invoke once, on first access, so each child is created when
     * initListener builds tabs.
     */
    private val contestFragment: ContestFragment by lazy(ContestProvider)
    private val rankingFragment: RankingFragment by lazy(RankingProvider)
    private val runGroupFragment: RunGroupFragment by lazy(RunGroupProvider)

    override fun initView() {
    }

    override fun initData() {

    }

    override fun initListener() {
        // Keep titles in the same order and count as tabs, because TabAdapter counts fragments but
        // indexes titles.
        val titles = arrayListOf<String>().apply {
            add("赛事")
            add("排行")
            add("跑团")
        }
        val tabs = arrayListOf<Fragment>().apply {
            add(contestFragment)
            add(rankingFragment)
            add(runGroupFragment)
        }
        binding.viewPager.apply {
            // A limit of 3 with three pages keeps every page alive beside the current one.
            offscreenPageLimit = titles.size
            setupViewPager2Adapter(this@SquareFragment, tabs)
        }

        val commonNavigator = CommonNavigator(mContext).apply {
            scrollPivotX = 0.65f
            isAdjustMode = false
            adapter = TabAdapter(titles, this@SquareFragment, tabs)
        }

        binding.toolbarBinding.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(binding.toolbarBinding.magicIndicator,binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setSystemInvadeBlack(position!=1)
                pageIndex = position
                // pageIndex is set first so the rebuilt titles turn white on page 1 and black
                // elsewhere.
                commonNavigator.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            // Reapplies the setting for the current page, for example false for pageIndex 1.
            setSystemInvadeBlack(pageIndex!=1)
        }
    }

    companion object{
        fun newInstance():SquareFragment{
            return SquareFragment()
        }
    }

    override fun initOther() {
    }

    override fun initObserver() {
    }

}
