/*
 * Shows one tab of a games list, online or offline, loaded through ContestViewModel into a
 * RecyclerView inside a pull-to-refresh layout. The tab id comes from the arguments set by
 * newInstance and picks the contest type for every load. Refresh and load-more gestures call
 * loadData. Load states from the view model drive the status dialog, and GameAction.Response lists
 * replace the adapter's items. Tapping an item navigates along action_gamesDetailsFragment with
 * that item.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.item

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.LoadingDialog
import app.game.GameAction
import app.datastore.reader.UiState
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.OnLineOffLineGamesAdapter
import com.alvilio.horse.rungroup.databinding.FragmentOnLineOffLineGamesBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.vm.ContestViewModel
import kotlinx.coroutines.launch

class OnLineOffLineGamesFragment : BaseLazyFragment<FragmentOnLineOffLineGamesBinding>() {
    /**
     * Set in handleArguments; if it were still 0 when loadData runs, the tab would count as
     * offline.
     */
    private var tabId: Int = 0
    private val adapter by lazy {
        OnLineOffLineGamesAdapter(mContext)
    }

    //获取viewModel
    private val viewModel: ContestViewModel by viewModels()

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // With no bundle the tab falls back to 1, which means online. A bundle without the key
        // gets getInt's default of 0, which means offline.
        tabId = bundle?.getInt(ARG_INFO_ENTITY) ?: 1
    }

    override fun onLazyLoad() {
        loadData()
    }

    override fun initObserver() {
    }

    override fun initView() {
    }

    // Tab 1 lists online games, every other tab the offline ones
    private fun loadData(isRefresh: Boolean = true) {
        val type = if (tabId == 1) "online" else "offline"
        // Both branches pass the same type; true calls loadContests, false calls loadMoreContests.
        if (isRefresh) {
            viewModel.loadContests(type)
        } else {
            viewModel.loadMoreContests(type)
        }

    }

    override fun initListener() {
        // The collector in observeLoadState uses statusViewUtil for every state, so it has to be
        // assigned here first.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.run {
            setOnRefreshListener { loadData() }
            setOnLoadMoreListener { loadData(false) }
            configureRefreshLayout()
        }
    }

    override fun initData() {

    }

    override fun initOther() {
        // The position is looked up in adapter.items at click time, so it indexes the list last
        // passed to replaceItems.
        adapter.onItemClickListener = { _, position ->
            findNavControllerForFragment().navigateThrottled(
                R.id.action_gamesDetailsFragment,
                Bundle().apply { putParcelable("GameData", adapter.items[position]) }
            )
        }
        observeLoadState()
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again once it returns to
            // STARTED.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Hidden -> statusViewUtil.hide()
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> {
                        statusViewUtil.showLoadingState()
                    }
                }
                // Runs after every state of any kind, so the refresh layout's offsets are reset
                // each time.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

        viewModel.observeInFragment(this) { action ->
            when (action) {
                is GameAction.Response -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    adapter.replaceItems(action.peekResponse())
                    // A null or empty response counts as size 0 and shows lineNoData; for example,
                    // 3 items hide it.
                    binding.lineNoData.visibility =
                        if ((action.peekResponse()?.size ?: 0) > 0) View.GONE else View.VISIBLE
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val ARG_INFO_ENTITY = "arg_info_entity"

        /**
         * Stores tabId under ARG_INFO_ENTITY, the key that handleArguments reads back.
         */
        fun newInstance(tabId: Int): OnLineOffLineGamesFragment {
            return OnLineOffLineGamesFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        ARG_INFO_ENTITY, tabId
                    )
                }
            }
        }
    }
}
