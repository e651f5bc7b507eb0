/*
 * Hosts a two-page ViewPager2 with a tab header and a picker for the competition type.
 * handleArguments stores the starting page in tabId. initListener builds the pages, the header and
 * the page callback, and the pager then jumps to tabId. The more button in the title bar shows
 * only on the second page. It opens a single-choice dialog whose pick relabels the button and asks
 * the pager's ThemeCompetitionFragment to reload for online or offline.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.navigation2.findNavControllerForFragment
import app.util.ScreenUtil
import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.rungroup.databinding.FragmentPKThemeGameBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.garmetra.GarmeTraFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.themecompetition.ThemeCompetitionFragment
import com.alvilio.horse.rungroup.view.ColorFlipPagerSquareTitleView
import indicator.TabIndicatorHelper
import dialog.ChoiceDialog

class PKThemeGameFragment : BaseFragment<FragmentPKThemeGameBinding>() {
    /**
     * Cleared and refilled in initTabLayout, so building the view again never stacks duplicate
     * pages. getCount reads its size, which keeps the tab count equal to the page count.
     */
    private val mFragmentList by lazy {
        ArrayList<Fragment>()
    }

    /**
     * Page to open first; it is 0 when the bundle is null or has no "tabId".
     */
    private var tabId = 0

    override fun initView() {
        binding.toolbarTitle.titleBarBackTv.setOnClickListener {
            findNavControllerForFragment().navigateUp()
        }

        binding.toolbarTitle.titleBarMoreTv.setOnClickListener {
            // Each time the dialog opens it preselects the first entry, whatever was chosen
            // before.
            ChoiceDialog.Builder(requireActivity())
                .setTitle("请选择比赛")
                .setList("线上赛", "线下赛")
                .setSingleSelect()
                .setSelect(0)
                .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                    override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                        // The first option means online competitions
                        var key = false
                        // For example, picking the second entry gives a map holding only key 1, so
                        // data[0] is null, the label comes from data[1] and key stays false. A map
                        // holding neither key sets the title to null.
                        var firstValue: String? = data[0]
                        if ((firstValue != null)) {
                            key = true
                        } else {
                            firstValue = data[1]
                            key = false
                        }
                        // The pager's own ThemeCompetitionFragment is asked, since after the view is
                        // rebuilt the pager keeps the pages it restored rather than mFragmentList's.
                        binding.toolbarTitle.titleBarMoreTv.text = firstValue
                        childFragmentManager.fragments.filterIsInstance<ThemeCompetitionFragment>().firstOrNull()?.refreshData(isOnLine = key)
                    }

                }).show()
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        tabId = bundle?.getInt("tabId",0) ?:0
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        initTabLayout()
    }

    override fun initOther() {

    }

    private fun initTabLayout() {
        // Titles and mFragmentList share indexes, so index 1 is the theme page that the more
        // button serves.
        val titles = arrayListOf("跑团PK","主题赛")
        mFragmentList.clear()
        mFragmentList.add(GarmeTraFragment.newInstance())
        mFragmentList.add(ThemeCompetitionFragment.createInstance())

        binding.viewPager.apply {
            // With two titles this is 2, which keeps both pages created while the user switches
            // between them.
            offscreenPageLimit = titles.size
            setupViewPager2Adapter(this@PKThemeGameFragment, mFragmentList)
        }
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isAdjustMode = true
        // Builds one title per entry in mFragmentList, plus a single indicator shared by all
        // titles.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator =
                    LinePagerIndicator(
                        context
                    )
                indicator.mode = 2
                indicator.lineHeight = 0f
                indicator.lineWidth = 0f
                indicator.roundRadius = 0f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#ff6600"))
                return indicator
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorFlipPagerTitleView =
                    ColorFlipPagerSquareTitleView(context)
                colorFlipPagerTitleView.text = titles[index]
                // Both colors are black, so only the size marks the selected title: 18 against 14,
                // converted through ScreenUtil.toPx.
                colorFlipPagerTitleView.selectedTextSize =
                    ScreenUtil.toPx(mContext, 18f)
                colorFlipPagerTitleView.normalTextSize =
                    ScreenUtil.toPx(mContext, 14f)
                colorFlipPagerTitleView.normalColor = Color.BLACK
                colorFlipPagerTitleView.selectedColor = Color.BLACK
                colorFlipPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return colorFlipPagerTitleView
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

        }

        binding.toolbarTitle.magicIndicator.navigator = commonNavigator
        TabIndicatorHelper.bind(
            binding.toolbarTitle.magicIndicator,
            binding.viewPager
        )
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // INVISIBLE rather than GONE keeps the button's space, so the title bar layout
                // does not shift between pages.
                binding.toolbarTitle.titleBarMoreTv.visibility = if(position == 1) View.VISIBLE else View.INVISIBLE
            }
        })

        // Runs 100 ms later, once the adapter and the callback are set. When tabId is 1 the change
        // fires onPageSelected, which shows the more button.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = tabId
        }, 100)


    }
}
