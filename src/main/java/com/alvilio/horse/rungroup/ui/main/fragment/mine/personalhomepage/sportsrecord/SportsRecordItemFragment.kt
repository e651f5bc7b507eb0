/*
 * Shows a user's running totals for the current month: kilometres run and number of run days. The
 * user id comes in through the fragment arguments. initListener builds a whole-month date range,
 * and onLazyLoad passes it with that id to MineViewModel.loadRunData. observeRecords, started from
 * initOther, drives a LoadingDialog from the view model's loadState flow and writes the returned
 * mileage and day count into the two text fields.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.sportsrecord

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.action4.AppAction
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.rungroup.bean.response.RunDataResponse
import com.alvilio.horse.rungroup.databinding.FragmentSportsRecordItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

class SportsRecordItemFragment : BaseLazyFragment<FragmentSportsRecordItemBinding>() {


    companion object {
        const val ARG_INFO_KEY = "arg_info_entity"

        /**
         * Stores userId in the arguments Bundle under ARG_INFO_KEY, so handleArguments can read it
         * back when the fragment is recreated.
         */
        fun newInstance(userId: Int): SportsRecordItemFragment {
            val fragment = SportsRecordItemFragment()
            val args = Bundle()
            args.putInt(ARG_INFO_KEY, userId)
            fragment.arguments = args
            return fragment
        }
    }

    private var userId: Int? = null

    private val viewModel: MineViewModel by viewModels()

    private var dateRange: String = ""

    /**
     * FLOOR truncates instead of rounding, so a mileage of 3.456 shows as 3.45 and 0.5 shows as
     * 0.50.
     */
    private val formatter by lazy {
        DecimalFormat("0.00").apply {
            roundingMode = RoundingMode.FLOOR
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is missing, so the user-prefs fallback applies only
     * when no Bundle was given at all.
     */
    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // Without arguments the current user's records are shown
        userId = args?.getInt(ARG_INFO_KEY) ?: UserPrefs.userIdProvider()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        // observeRecords calls this dialog for each load state, so it has to be assigned before
        // initOther runs.
        statusViewUtil = LoadingDialog(requireActivity())

        val range = DateTimeUtils.monthRange("yyyy-MM-dd")
        // Covers the whole days from the start date to the end date
        dateRange =
            "${range.first} 00:00:00 - ${range.second} 23:59:59"
    }

    /**
     * Relies on dateRange having been filled in by initListener.
     */
    override fun onLazyLoad() {
        viewModel.loadRunData(dateRange, userId)
    }

    override fun initObserver() {
    }

    override fun initOther() {
        observeRecords()
    }

    fun observeRecords() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so no dialog is shown while
            // the view is stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }
        // Each action the view model emits reaches this block; only the mileage and run-days
        // action changes the view, and all others are ignored.
        viewModel.observeInFragment(this) {
            when (it) {
                is AppAction.CycleMileageAndAllRunDayAction -> {
                    val pair = it.response
                    // A missing pair or missing element writes zero into the matching field, so
                    // values from an earlier load are always overwritten.
                    val first = pair?.first
                    if (first != null) {
                        binding.runKilometersText.setText(formatter.format(first.mileage))
                    } else {
                        binding.runKilometersText.setText("0.00")
                    }
                    val second = pair?.second
                    if (second != null) {
                        binding.runDaysText.setText(second.toString())
                    } else {
                        binding.runDaysText.setText("0")
                    }
                }

                else -> {}
            }
        }
    }

}
