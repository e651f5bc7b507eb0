/*
 * Shows one tab of run records, either indoor or outdoor, in a pull-to-refresh list. The tab id
 * comes from the fragment arguments and picks the record type string. The current month's range
 * becomes the time filter. Refresh and load-more gestures call reloadData, which asks
 * RunItemDataViewModel for data. Load states go to the status view, and item results replace the
 * adapter's contents. The first lazy load starts an automatic refresh, and tapping a row opens the
 * detail screen with that row's item.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.runitem.action.RunItemAction
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RunItemDataAdapter
import com.alvilio.horse.rungroup.databinding.FragmentIndoorRunItemBinding
import java.util.Date
import kotlinx.coroutines.launch

class RunItemDataFragment :
    BaseLazyFragment<FragmentIndoorRunItemBinding>() {

    companion object {
        const val ARG_INFO_ENTITY_KEY = "arg_info_entity"
        /**
         * The tab id is stored under ARG_INFO_ENTITY_KEY, and handleArguments reads it back from
         * there.
         */
        fun newInstance(tabId: Int): RunItemDataFragment {
            val fragment = RunItemDataFragment()
            val args = Bundle()
            args.putInt(ARG_INFO_ENTITY_KEY, tabId)
            fragment.arguments = args
            return fragment
        }
    }

    private var tabId: Int = 0
    override fun handleArguments(extras: Bundle?) {
        super.handleArguments(extras)
        // A missing bundle gives 0, so the tab falls back to outdoor records.
        tabId = extras?.getInt(ARG_INFO_ENTITY_KEY) ?: 0
    }

    override fun initView() {

    }

    override fun initListener() {
        // The current time is formatted to year and month, then parsed back to millis, which drops
        // the day and time before monthRange is asked for that month's bounds.
        val startTime =
            DateTimeUtils.monthRange(pattern = "yyyy-MM-dd", date = Date(DateTimeUtils.parseToMillis(DateTimeUtils.formatNow(pattern = "yyyy年MM月"), "yyyy年MM月")))
        // Builds a string of the form "<first> 00:00:00 - <second> 23:59:59", covering the whole
        // of both boundary days.
        createTimeAction = "${startTime.first} 00:00:00 - ${startTime.second} 23:59:59"
        // observeViewModel uses this status view, so it must be assigned before any load state is
        // collected.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(
            layout = LinearLayoutManager(mContext),
            mAdapter = adapter
        )
        binding.smartRefresh.apply {
            // Both listeners read the createTimeAction field when they fire, so they use whatever
            // range reloadData stored last.
            setOnRefreshListener { reloadData(createTimeAction = createTimeAction) }
            setOnLoadMoreListener { reloadData(isRefresh = false, createTimeAction = createTimeAction) }
            configureRefreshLayout()
        }

    }

    override fun initOther() {
        adapter.onItemClickListener = { _, position ->
            findNavControllerForFragment().navigateThrottled(
                actionId = R.id.action_sportsRecordDetailFragment,
                args =  Bundle().apply {
                    // The destination reads the tapped item from the key "runItemData", and the
                    // item must be Parcelable.
                    putParcelable("runItemData", adapter.items[position])
                },
            )
        }
        observeViewModel()
    }

    override fun initObserver() {

    }

    override fun initData() {

    }

    private var createTimeAction = ""
    fun reloadData(isRefresh: Boolean = true, createTimeAction: String) {
        this.createTimeAction = createTimeAction
        // Any nonzero tabId means indoor. For example, newInstance(1) loads "indoor" and
        // newInstance(0) loads "outdoor".
        val type = if(tabId != 0 ) "indoor" else "outdoor"
        // isRefresh chooses between reloading from the start and fetching the next page, both with
        // the same type and time filter.
        if (isRefresh) {
            viewModel.refreshRunItems(type = type, createTime = this.createTimeAction)
        } else {
            viewModel.loadMoreRunItems(type = type, createTime = this.createTimeAction)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so the binding is touched only while the view exists.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is UiState.Loading -> statusViewUtil.showLoading(uiState.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(uiState.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Error -> statusViewUtil.showError(uiState.messageText)
                    }
                    // Runs after every state, whichever branch matched.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { action ->
            when (action) {
                is RunItemAction.RunItemDataAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // Each response replaces the adapter's items.
                    adapter.replaceItems(action.response)
                }

            }
        }

    }

    override fun onLazyLoad() {
        // Triggers the refresh listener set in initListener, which runs the first reloadData.
        binding.smartRefresh.autoRefresh()
    }

    private val viewModel: RunItemDataViewModel by viewModels()
    /**
     * The adapter is created on first access, so mContext must be available by then.
     */
    private val adapter: RunItemDataAdapter by lazy {
        RunItemDataAdapter(
            mContext = mContext
        )
    }
}
