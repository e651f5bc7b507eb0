/*
 * Shows the users who liked the current user in a list with pull-to-refresh and load-more, plus a
 * count label. Refresh and load-more both call the view model with the current user id. The
 * fragment watches two streams. The load-state flow drives the loading dialog. The list state
 * fills the adapter and the count label. Tapping another user's row opens their home page.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.likelist

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.LikeListAdapter
import com.alvilio.horse.rungroup.databinding.FragmentLikeListBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.likelist.vm.LikeListViewModel
import kotlinx.coroutines.launch
import uistate.LikeUiState

class LikeListFragment : BaseFragment<FragmentLikeListBinding>() {

    /**
     * Built lazily with mContext, so it is created when first used rather than when the fragment
     * is constructed.
     */
    private val adapter by lazy { LikeListAdapter(mContext) }

    private val viewModel: LikeListViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initData() {}

    override fun initListener() {
        // Must be assigned before observeEvents starts collecting, because every load state is
        // routed through statusViewUtil.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.apply {
            // A pull-down calls loadLikeUsers; scrolling to the end calls loadLikeList via
            // fetchPage(false).
            setOnRefreshListener { fetchPage() }
            setOnLoadMoreListener { fetchPage(false) }
            configureRefreshLayout()
        }
    }

    override fun initOther() {
        // Reads the tapped row's user from adapter.items by position.
        adapter.onItemClickListener = { _, position ->
            val likeUser = adapter.items[position].userId

            // 点击自己时不跳转
            if (likeUser != UserPrefs.userIdProvider()) {

                // The destination gets the tapped row's user as a Parcelable under "userInfo".
                val result = Bundle()
                result.putParcelable("userInfo", adapter.items[position].user)
                findNavControllerForFragment().navigateThrottled(
                    actionId = R.id.action_hisHomePageFragment,
                    args = result
                )
            }

        }

        observeEvents()
    }

    /**
     * 初始化数据
     */
    override fun initObserver() {
        // Triggers the first load in refresh mode, so opening the screen behaves like a pull-down.
        fetchPage()
    }

    /**
     * 发起接口请求
     */
    private fun fetchPage(isRefresh: Boolean = true) {
        // Defaults to refresh, so only the load-more listener passes false.
        if (isRefresh) {
            viewModel.loadLikeUsers(likeUserId = UserPrefs.userIdProvider())
        } else {
            viewModel.loadLikeList(likeUserId = UserPrefs.userIdProvider())
        }
    }

    private fun observeEvents() {
        // load state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so views are not touched
            // while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Runs after every load state, errors included, so the refresh or load-more
                    // indicator is reset whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        // intent
        viewModel.observeInFragment(this) { listUiState ->
            if (listUiState is LikeUiState.ListLoaded) {
                binding.smartRefresh.resetRefreshOffsets()
                // Both refresh and load-more replace the whole adapter content with the emitted
                // list. The label shows viewModel.total, not the list size.
                adapter.replaceItems(listUiState.list)
                binding.tvLikes.text = viewModel.total.toString()
            }
        }
    }

}
