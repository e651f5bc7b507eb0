/*
 * Shows a user's monthly running record: two tabs of run lists, plus a summary of total mileage
 * and run days for the month picked in a date dialog. The month label in timeText is the single
 * source of the selected month. Picking a month or switching tabs goes through refreshRunData,
 * which turns that label into a date-range string and sends it both to the visible tab's fragment
 * and to MineViewModel. MineViewModel answers through loadState, which drives the loading dialog,
 * and through an action stream that fills the two summary texts.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord

import com.lhaolin.magiclib.magicindicator.title.CommonNavigatorAdapter
import com.lhaolin.magiclib.magicindicator.title.IPagerIndicator
import com.lhaolin.magiclib.magicindicator.title.IPagerTitleView
import app.action4.AppAction
import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lhaolin.magiclib.magicindicator.indicators.LinePagerIndicator
import com.lhaolin.magiclib.magicindicator.title.CommonNavigator
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.dialog.DateDialog
import com.alvilio.horse.baselibrary.viewext.setupViewPager2Adapter
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentSportsRecordBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run.RunItemDataFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import com.alvilio.horse.rungroup.view.ColorFlipPagerPersonalTitleView
import app.dialog.LoadingDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import indicator.TabIndicatorHelper
import app.datastore.reader.UiState
import app.util.DateTimeUtils
import app.util.ScreenUtil

class SportsRecordFragment : BaseFragment<FragmentSportsRecordBinding>() {

    private val mineViewModel: MineViewModel by viewModels()


    /**
     * Pattern "0.00" always prints two decimals, and FLOOR truncates instead of rounding: 12.349
     * becomes "12.34" and 5 becomes "5.00".
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("0.00").apply { roundingMode = RoundingMode.FLOOR }
    }

    /**
     * Filled in initListener; index 0 and 1 line up with the two tab titles and with the
     * ViewPager2 pages.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList() }
    /**
     * Current-month range built in initListener and sent on the first load in initObserver.
     */
    private var dateRange = ""

    /**
     * 当前被选中项索引
     */
    private var selectedIndex = 0


    /**
     * Reads the month back from the label text, so the label must be set before this is called;
     * onDateSet does that first.
     */
    private fun refreshRunData() {
        val date = DateTimeUtils.parseToMillis(binding.timeText.trimTextView(), "yyyy年MM月")
        // The pair from monthRange is used as the month's first and last day, both formatted as
        // yyyy-MM-dd.
        val range = DateTimeUtils.monthRange("yyyy-MM-dd", Date(date))
        // Adds start and end times of day so the range covers whole days, for example "<first>
        // 00:00:00 - <last> 23:59:59". This local shadows the field, so the field keeps the value
        // from initListener.
        val dateRange = "${range.first} 00:00:00 - ${range.second} 23:59:59"
        // The cast holds because both entries are RunItemDataFragment; adding any other fragment
        // type would throw here.
        val fragment = fragments[selectedIndex] as RunItemDataFragment
        fragment.reloadData(createTimeAction = dateRange)
        mineViewModel.loadRunData(dateRange, null)
    }

    private fun observeMineIntent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The load state is collected only while the view is at least STARTED.
            // statusViewUtil is the LoadingDialog assigned in initListener.
            mineViewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.setShowing(state.showFlag)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.dismiss()
                    }
                }
        }
        // Only the mileage-and-run-days action is handled; every other action is ignored.
        mineViewModel.observeInFragment(this@SportsRecordFragment) { it ->
            when (it) {
                is AppAction.CycleMileageAndAllRunDayAction -> {
                    // A null response destructures as two nulls, so both summary texts fall back
                    // to "0".
                    val (data, count) = it.response ?: (null to null)

                    if (data != null) {
                        binding.runKilometersText.text =
                            decimalFormat.format(data.mileage)
                    } else {
                        binding.runKilometersText.text = "0"
                    }

                    if (count != null) {
                        binding.runDaysText.text = count.toString()
                    } else {
                        binding.runDaysText.text = "0"
                    }
                }

                else -> {}
            }
        }
    }

    override fun initOther() {
        // The dialog offers years from ten before to ten after the current year and starts on the
        // current date.
        binding.timeText.setOnClickListener {
            DateDialog.Builder(
                mContext,
                Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 10,
                Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 10
            )
                .setTitle(getString(R.string.date_title))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setDate(DateTimeUtils.formatNow())
                .create()
                .setListener(object : DateDialog.OnDateSetListener {
                    override fun onDateSet(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                        // Months below 10 get a leading zero, so month 3 gives "03" and month 11
                        // stays "11". This keeps the text parseable by the "yyyy年MM月" pattern in
                        // refreshRunData.
                        binding.timeText.text =
                            "${year}年${if (month < 10) "0$month" else month}月"
                        refreshRunData()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }

                })
                .show()
        }
        // Observation starts here, after the click listener is set up.
        this.observeMineIntent()
    }

    override fun initView() {
        initTitleBar()
        // Makes the base class's toolbar transparent after initTitleBar has set it up.
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "运动记录"
    }

    override fun initListener() {

        val range = DateTimeUtils.monthRange("yyyy-MM-dd")
        this.dateRange =
            "${range.first} 00:00:00 - ${range.second} 23:59:59"
        // The dialog is built on the host activity; the observers in observeMineIntent use it for
        // every load state.
        statusViewUtil = LoadingDialog(requireActivity())
        // Starts the label at the current month, matching the default range computed just above.
        binding.timeText.text = DateTimeUtils.formatNow(pattern = "yyyy年MM月")
        val tabData = ArrayList<String>().apply {
            add("户外跑")
            add("室内跑")
        }

        // The newInstance argument equals the tab index: 0 for the first title, 1 for the second.
        fragments.apply {
            add(RunItemDataFragment.newInstance(0))
            add(RunItemDataFragment.newInstance(1))
        }

        /**
         * 1. 先设置 ViewPager2 的适配器和页数限制
         */
        binding.viewPager.apply {
            // 缓存全部页面
            offscreenPageLimit = tabData.size
        }.setupViewPager2Adapter(
            fragment = this,
            fragments = fragments,
        )

        /**
         * 2. 再创建导航器
         */
        val commonNavigator = object : CommonNavigator(mContext) {
            // Keeps selectedIndex in step with the navigator. onPageSelected below also sets it,
            // so either path can update it.
            override fun onSelected(index: Int, total: Int) {
                super.onSelected(index, total)
                selectedIndex = index
            }
        }.apply {
            scrollPivotX = 0.65f
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {

                // Tab count follows fragments, so tabData must have at least as many entries or
                // getTitleView indexes past its end.
                override fun getCount(): Int = fragments.size

                /**
                 * 指示器（选中条） — 线性指示器，支持过渡动画
                 */
                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = 2
                        lineHeight = 0f
                        lineWidth = 0f
                        roundRadius = 0f
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(Color.parseColor("#ff6600"))
                    }
                }

                /**
                 * Tab 标题视图
                 * 使用自定义 ColorFlipPagerPersonalTitleView：
                 * - 未选中：normalTextSize=14sp，黑字
                 * - 选中：  selectedTextSize=18sp，黑字
                 */
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return ColorFlipPagerPersonalTitleView(context).apply {
                        text = tabData[index]
                        // Sizes are converted from sp to pixels with the fragment's context; only
                        // the size tells selected from unselected, because both colors are black.
                        selectedTextSize = ScreenUtil.spToPx(mContext, 18f)
                        normalTextSize = ScreenUtil.spToPx(mContext, 14f)
                        normalColor = Color.BLACK
                        selectedColor = Color.BLACK
                        // Tapping a title only moves the pager; the page-change callback then
                        // updates selectedIndex and reloads data.
                        setOnClickListener {
                            binding.viewPager.currentItem = index
                        }
                    }
                }
            }
        }

        /**
         * 3. 注册页面变化回调，并绑定指示器与 ViewPager2
         */
        binding.apply {
            indicator.navigator = commonNavigator
            // The navigator has to be assigned before the helper ties the indicator to the pager.
            TabIndicatorHelper.bindViewPager2(indicator, viewPager)

            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The index is set before refreshRunData, which uses it to choose which
                    // fragment to reload.
                    this@SportsRecordFragment.selectedIndex = position
                    refreshRunData()
                }
            })
        }


    }

    override fun initData() {

    }

    override fun initObserver() {
        // First load uses the current-month range stored by initListener; the second argument is
        // passed as null, as in refreshRunData.
        mineViewModel.loadRunData(this.dateRange, null)
    }
}
