/*
 * Shows recent competitions in a pull-to-refresh list and opens a detail screen or a more-games
 * screen from it. The first lazy load calls autoRefresh, and the refresh and load-more callbacks
 * go through loadData to ContestViewModel. Results come back on two channels: loadState drives the
 * loading dialog, and GameAction.Response from observeInFragment fills the adapter and toggles the
 * empty view. Both channels reset the refresh layout so its indicator stops. The loadState
 * collector started from initOther uses the dialog that initListener assigns to statusViewUtil.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.contest

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.game.GameAction
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.GsonUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RecentCompetitionsAdapter
import com.alvilio.horse.rungroup.databinding.FragmentContestBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.vm.ContestViewModel
import kotlinx.coroutines.launch

class ContestFragment : BaseLazyFragment<FragmentContestBinding>() {
    /**
     * Created on first access, so mContext is read then and not when the fragment is constructed.
     */
    private val adapter by lazy { RecentCompetitionsAdapter(mContext) }


    /**
     * viewModels scopes the ViewModel to this fragment, so it outlives configuration changes with
     * the fragment.
     */
    private val viewModel by viewModels<ContestViewModel>()

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        binding.recyclerView.setupRecyclerView(
            layout = LinearLayoutManager(mContext),
            mAdapter = adapter
        )
        binding.smartRefresh.run {
            // refresh listener
            setOnRefreshListener {
                loadData()
            }
            // load-more listener
            setOnLoadMoreListener {
                loadData(false)
            }

            configureRefreshLayout()
        }
    }

    override fun onLazyLoad() {
        // autoRefresh fires the refresh listener set in initListener, so the first lazy show loads
        // the first page through loadData().
        binding.smartRefresh.autoRefresh()
    }

    override fun initOther() {
        binding.lineOnLineGame.setOnClickListener {
            // The more-games screen gets a tabId: this button passes 0 and lineOffGame passes 1.
            findNavControllerForFragment().navigateThrottled(
                R.id.action_moreGamesFragment,
                Bundle().apply { putInt("tabId", 0) }
            )
        }


        binding.lineOffGame.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(
                R.id.action_moreGamesFragment,
                Bundle().apply { putInt("tabId", 1) }
            )
        }

        adapter.onItemClickListener = { _, position ->
            val controller = findNavControllerForFragment()
            val json = GsonUtils.gson.toJson((adapter.items[position]))
            // Builds the debug message only; nothing is logged.
            StringBuilder().append("onClick toJson = ").append(json)
            controller
                .navigateThrottled(
                    R.id.action_gamesDetailsFragment,
                    Bundle().apply {
                        // The tapped item goes under the key GameData; the cast throws at runtime
                        // if the item is not Parcelable.
                        putParcelable("GameData", adapter.items[position] as Parcelable)
                    }
                )
        }

        observeState()
    }

    override fun initObserver() {
    }

    /**
     * The refresh listener uses the default true, which calls loadContests. The load-more listener
     * passes false, which calls loadMoreContests.
     */
    fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadContests()
        } else {
            viewModel.loadMoreContests()
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while at least STARTED and restarts on return, so the views and
            // dialog are not touched while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        // 处理错误或全局状态
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                    }
                    // 无论成功失败，都要重置刷新状态
                    binding.smartRefresh.resetRefreshOffsets()
                }

        }

        //订阅 Intent 通道
        viewModel.observeInFragment(this) { NetWorkAction ->
            when (NetWorkAction) {
                // GameAction 特有的响应处理
                is GameAction.Response -> {
                    // This stops the refresh or load-more indicator when data arrives, as the
                    // loadState collector also does.
                    binding.smartRefresh.resetRefreshOffsets()
                    val json = GsonUtils.gson.toJson(NetWorkAction.peekResponse)
                    // Builds the debug message only; nothing is logged.
                    StringBuilder().append("GameAction toJson = ").append(json)
                    // Each response replaces the adapter's whole item list.
                    adapter.replaceItems(NetWorkAction.peekResponse)
                    // The empty view is hidden when there is at least one item. A null response
                    // counts as 0, so 3 items hide it and null shows it.
                    binding.lineNoData.isGone = (NetWorkAction.peekResponse?.size ?: 0) > 0
                }

                else -> {
                }
            }

        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun create(): ContestFragment {
            return ContestFragment()
        }
    }
}
