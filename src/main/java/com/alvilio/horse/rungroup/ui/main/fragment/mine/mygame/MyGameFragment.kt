/*
 * Shows the user's games in two pager tabs, finished (已完赛) and unfinished (未完赛), each a
 * CompletedGameItemFragment built with a different argument, and lets the user switch between
 * online and offline games through a choice dialog in the toolbar. The fragments list and
 * currentIndex are shared state: the page callback updates currentIndex, and the dialog, the page
 * callback and the refreshMyGameData bus event all act on fragments[currentIndex]. The text of
 * titleBarMoreTv is the only record of the chosen mode, and it is read back whenever a page is
 * selected to set that page's gameMode before loading. The list must be filled in initListener
 * before any of these paths index it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import app.util.ScreenUtil
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.databinding.FragmentMyGameBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.item.completedgame.CompletedGameItemFragment
import com.alvilio.horse.rungroup.view.ColorFlipPagerSquareTitleView
import indicator.TabIndicatorHelper
import dialog.ChoiceDialog

/**
 *  Describe:  "我的参赛" / 我的报名  页面/fragment
 **/
class MyGameFragment : BaseFragment<FragmentMyGameBinding>() {

    override fun initView() {
        /** 返回 */
        binding.toolbarTitle.titleBarBackTv.setOnClickListener {
            findNavControllerForFragment().navigateUp()
        }

        binding.toolbarTitle.titleBarMoreTv.makeInvisible()
        // The current toolbar text picks the preselected row: 线上赛 selects index 0, and any other
        // text selects index 1.
        binding.toolbarTitle.titleBarMoreTv.setOnClickListener { view ->
            ChoiceDialog.Builder(requireActivity())
                .setTitle("请选择比赛")
                .setList("线上赛", "线下赛")
                .setSingleSelect()
                .setSelect(intArrayOf(if (binding.toolbarTitle.titleBarMoreTv.trimTextView() == "线上赛") 0 else 1))
                .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                    // data maps a selected row index to its label, so a present key 0 means
                    // online; otherwise the label under key 1 is taken and the mode is offline,
                    // even when that key is also absent.
                    override fun onConfirm(
                        dialog: BaseDialog?,
                        data: HashMap<Int, String>
                    ) {
                        // 选中第 0 项为线上赛，否则取第 1 项为线下赛
                        var newTitle = data[0];
                        val newGameMode: String;
                        if (newTitle != null) {
                            newGameMode = "online";
                        } else {
                            newTitle = data[1];
                            newGameMode = "offline";
                        }
                        binding.toolbarTitle.titleBarMoreTv.text = newTitle;

                        // Only the visible page gets the new mode and is reloaded with true; the
                        // other page picks the mode up from the toolbar text when it is next
                        // selected.
                        val fragment = fragments[currentIndex] as CompletedGameItemFragment
                        fragment.gameMode = newGameMode;
                        val fragment2 = fragments[currentIndex] as CompletedGameItemFragment
                        fragment2.loadGames(true);
                    }

                    override fun onCancel(d: BaseDialog?) {
                    }
                }).show()
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        val titles = ArrayList<String>()
        titles.add("已完赛")
        titles.add("未完赛")
        fragments.clear()
        // The arguments 1 and 2 line up with the titles by position, so index 0 is 已完赛 and index 1
        // is 未完赛.
        fragments.add(CompletedGameItemFragment.newInstance(1))
        fragments.add(CompletedGameItemFragment.newInstance(2))
        // With the limit equal to the page count of 2, both pages stay created while the user
        // switches between them.
        binding.viewPager.apply {
            // 设置预加载数量
            offscreenPageLimit = titles.size
            setupViewPager2Adapter(this@MyGameFragment, fragments)
        }
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        val adapter = TitleAdapter(titles)
        commonNavigator.adapter = adapter
        binding.toolbarTitle.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(binding.toolbarTitle.magicIndicator, binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs both for swipes and for tab clicks that set currentItem; it records the index,
            // copies the mode from the toolbar text into that page and calls loadGames without
            // arguments, unlike the dialog path, which passes true.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position;
                val fragment = fragments[currentIndex] as CompletedGameItemFragment
                fragment.gameMode = if(binding.toolbarTitle.titleBarMoreTv.trimTextView() == "线上赛") "online" else "offline";
                val fragment2 = fragments[currentIndex] as CompletedGameItemFragment
                fragment2.loadGames();
            }
        });
    }

    /**
     * Cleared and refilled in initListener, so running that method again does not duplicate pages.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList() }

    /**
     * Starts at 0 to match the pager's initial page until onPageSelected reports otherwise.
     */
    private var currentIndex = 0;

    override fun initObserver() {

    }

    override fun initOther() {
        // Each posted refreshMyGameData value reloads only the current page, and its String
        // payload is ignored; observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        LiveDataBus.instance.with("refreshMyGameData", String::class.java).observe(viewLifecycleOwner) {
            val fragment = fragments[currentIndex] as CompletedGameItemFragment
            fragment.loadGames();
        }
    }

    /**
     * Supplies the tab views and the indicator for the navigator; titles needs at least as many
     * entries as fragments, because getCount uses fragments.size while getTitleView indexes
     * titles.
     */
    inner class TitleAdapter(private val titles: ArrayList<String>) : CommonNavigatorAdapter() {

        override fun getIndicator(context: Context?): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = 2
                lineHeight = 0.0f
                lineWidth = 0.0f
                roundRadius = 0.0f
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(Color.parseColor("#ff6600"))
            }
        }

        /**
         * Both colors are black, so a selected tab differs from a normal one only by size, 18sp
         * against 14sp, converted to pixels with mContext.
         */
        override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
            val titleView = ColorFlipPagerSquareTitleView(context).apply {
                text = titles[i]
                selectedTextSize = ScreenUtil.spToPx(mContext, 18f)
                normalTextSize = ScreenUtil.spToPx(mContext, 14f)
                this.normalColor = Color.BLACK
                this.selectedColor = Color.BLACK
            }

            // Moving the pager here in turn runs onPageSelected, which loads that page.
            titleView.setOnClickListener {
                binding.viewPager.currentItem = i
            }

            return titleView
        }


        override fun getCount(): Int {
            return fragments.size
        }

    }
}
