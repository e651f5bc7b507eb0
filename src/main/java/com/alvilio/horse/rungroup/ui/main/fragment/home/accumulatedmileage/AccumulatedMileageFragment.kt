/*
 * Shows a running summary screen with today's run figures and totals for a chosen week, month or
 * year. Loading is chained: initObserver asks for today's records, the RunDataAction handler fills
 * the today fields and then requests period data, the CycleMileageAction handler fills the period
 * totals and then requests the day count, and CycleAllRunDayAction sets that count. The tabs hold
 * the shared dateRange string, and each handler reads it when it fires. A separate flow of UiState
 * values drives the loading and error display through statusViewUtil.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.accumulatedmileage

import app.state2.HomeAction
import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.databinding.FragmentAccumulatedMileageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.home.vm.HomeViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.util.DateTimeUtils
import app.util.WxShareHelper

class AccumulatedMileageFragment : BaseFragment<FragmentAccumulatedMileageBinding>() {

    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Period filter in the form "start 00:00:00 - end 23:59:59". It stays empty until selectPeriod
     * assigns it.
     */
    private var dateRange = ""

    /**
     * Rounds down, not to nearest, so 2.999 becomes "2.99". Mileage goes through this format
     * before it is used as a divisor, which means 0.004 km counts as zero.
     */
    private val twoDecimalFormat by lazy {
        DecimalFormat("0.00").apply {
            roundingMode = RoundingMode.FLOOR // 强制舍去
        }
    }
    private val integerFormat by lazy {
        DecimalFormat("0") // 整数输出
    }

    /**
     * Clears the loading dialog that the mini program confirm step opens, so it is not still
     * showing when the user comes back.
     */
    override fun onPause() {
        super.onPause()
        dismissLoadingDialog();
    }

    override fun initObserver() {
        // Today's range is built from two calls to formatNow, for example "2024-05-01 00:00:00 -
        // 2024-05-01 23:59:59".
        viewModel.loadRunRecords("${DateTimeUtils.formatNow("yyyy-MM-dd 00:00:00")} - ${DateTimeUtils.formatNow("yyyy-MM-dd 23:59:59")}")
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "累计跑量"
    }

    override fun initData() {

    }

    /**
     * Each tab first rewrites dateRange and then reloads with it, so the request always uses the
     * new period.
     */
    override fun initOther() {
        binding.tvDay.setOnClickListener {
            selectPeriod(0)
            viewModel.loadRunData(dateRange)
        }
        binding.tvMonth.setOnClickListener {
            selectPeriod(1)
            viewModel.loadRunData(dateRange)
        }
        binding.tvYear.setOnClickListener {
            selectPeriod(2)
            viewModel.loadRunData(dateRange)
        }
        binding.btnDonationSteps.setOnClickListener {
            MessageDialog.BaseDialogBuilder(requireActivity()).setTitle("提示")
                .setMessage("您确定要打开示例平台微信小程序吗？")
                .setConfirmListener(object : MessageDialog.BaseDialogListener {
                    // The loading dialog is shown before the launch call and is only cleared in
                    // onPause.
                    override fun onConfirm(dialog: BaseDialog?) {
                        showLoadingDialog()
                        WxShareHelper.launchMiniProgram(
                            mContext,
                            userName = "YOUR_MINI_PROGRAM_ID"
                        )
                    }
                }).show()
        }
        observeState()
    }

    override fun initListener() {
        // statusViewUtil is assigned here and is used by the state collector in observeState.
        statusViewUtil = LoadingDialog(requireActivity())
        // Week is the starting period, so dateRange has a value and the Day tab is highlighted
        // before the user taps anything.
        selectPeriod(0)
    }


    private fun observeState() {
        // flowWithLifecycle stops collecting while the view is below STARTED and resumes when it
        // starts again, so dialog calls only happen on a visible view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.setLoading(it.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                        else -> {}
                    }
                }
        }
        // Each handler triggers the next load, so a single today-records result cascades into
        // period totals and then the day count.
        viewModel.observeInFragment(this@AccumulatedMileageFragment) { intentState ->
            when (intentState) {
                is HomeAction.RunDataAction -> {
                    // A null response resets every today field to zero, so values from an earlier
                    // period never stay on screen.
                    intentState.response?.let {
                        binding.tvTodayTotalSteps.text = "${it.step}"
                        // Pace is spendtime divided by the rounded-down mileage. For example, 1800
                        // / 5.00 gives "360.0", which is then passed to formatMinutesSeconds.
                        // Rounded mileage of zero passes "0" instead.
                        binding.tvTodayAveragePace.text = DateTimeUtils.formatMinutesSeconds(
                            if (twoDecimalFormat.format(it.mileage).toDouble() == 0.0) {
                                "0"
                            } else {
                                "${(it.spendtime ?: 0).toDouble() / twoDecimalFormat.format(it.mileage).toDouble()}"
                            }
                        )
                        // Dividing spendtime by 3600 gives hours. For example, 5400 gives "1.50".
                        binding.tvTodayTime.text =
                            twoDecimalFormat.format(((it.spendtime ?: 0) / 3600f))
                        binding.tvTodayMileage.text =
                            "${twoDecimalFormat.format(it.mileage)}公里"
                        // Kilocalories are the stored value from weightProvider times the
                        // mileage, falling back to 60.0 when that value is null, empty or zero.
                        // For example, 60.0 × 5.0 km gives "300.00".
                        binding.tvTodayKilocalorie.text = "${
                            twoDecimalFormat.format(
                                (UserPrefs.weightProvider().let {
                                    if (it.isNullOrEmpty()) 60.0 else
                                        if (it.toDouble() == 0.0) 60.0 else
                                            it.toDouble()
                                }) * (it.mileage ?: 0.0)
                            )
                        }"
                    } ?: let {
                        binding.tvTodayMileage.text = "0.00公里"
                        binding.tvTodayKilocalorie.text = "0.00"
                        binding.tvTodayTime.text = "0.00"
                        binding.tvTodayTotalSteps.text = "0"
                        binding.tvTodayAveragePace.text = DateTimeUtils.formatMinutesSeconds("0")
                    }
                    // Runs after the today fields are filled, using whichever period tab is
                    // current.
                    viewModel.loadRunData(dateRange)
                }

                is HomeAction.CycleMileageAction -> {
                    intentState.response?.let {
                        binding.tvTotalSteps.text = "${it.step}"
                        // A mileage that shows as zero gets a fixed zero pace instead of dividing by zero.
                        binding.tvAveragePace.text = if (twoDecimalFormat.format(it.mileage).toDouble() == 0.0) {
                            "0′0″"
                        } else {
                            // Same pace rule as the today section: spendtime per rounded-down
                            // kilometre, for example 3000 / 10.00 gives "300.0".
                            DateTimeUtils.formatMinutesSeconds(
                                "${(it.spendtime ?: 0).toDouble() / twoDecimalFormat.format(it.mileage).toDouble()}"
                            )
                        }
                        binding.tvTotalTime.text =
                            twoDecimalFormat.format(((it.spendtime ?: 0) / 3600f))
                        binding.tvKilometers.text = twoDecimalFormat.format(it.mileage)
                        // The day count is rewritten again by CycleAllRunDayAction once loadCount
                        // returns.
                        binding.tvTotalDays.text = binding.tvTotalDays.trimTextView()
                    } ?: let {
                        binding.tvKilometers.text = "0.00"
                        binding.tvTotalTime.text = "0.00"
                        binding.tvTotalSteps.text = "0"
                        binding.tvAveragePace.text = "0‘00”"
                        binding.tvTotalDays.text = binding.tvTotalDays.trimTextView()
                    }
                    // Asks for the number of run days in the same dateRange that produced these
                    // totals.
                    viewModel.loadCount(dateRange)
                }

                is HomeAction.CycleAllRunDayAction -> {
                    intentState.response?.let {
                        // The count is truncated to a whole number, so 12.0 shows as "12".
                        binding.tvTotalDays.text = "${it.toInt()}"
                    } ?: let {
                        binding.tvTotalDays.text = "0"
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Positions 0, 1 and 2 select week, month and year. Any other position leaves dateRange empty
     * and deselects all three tabs.
     */
    private fun selectPeriod(position: Int) {
        dateRange = when (position) {
            0 -> {
                val weekRange = DateTimeUtils.weekRange("yyyy-MM-dd")
                "${weekRange.first} 00:00:00" + " - " + "${weekRange.second} 23:59:59"
            }

            1 -> {
                val weekRange = DateTimeUtils.monthRange("yyyy-MM-dd")
                "${weekRange.first} 00:00:00" + " - " + "${weekRange.second} 23:59:59"
            }

            2 -> {
                val weekRange = DateTimeUtils.yearRange("yyyy-MM-dd")
                "${weekRange.first} 00:00:00" + " - " + "${weekRange.second} 23:59:59"
            }

            else -> ""
        }
        // Only the tab that matches the position stays selected, which keeps the highlight in step
        // with dateRange.
        binding.tvDay.isSelected = position == 0
        binding.tvMonth.isSelected = position == 1
        binding.tvYear.isSelected = position == 2
    }
}
