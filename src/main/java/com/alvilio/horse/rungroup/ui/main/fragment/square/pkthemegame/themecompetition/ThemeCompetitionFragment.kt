/*
 * Shows a paged list of games, online or offline, backed by ContestViewModel. The lazy first load,
 * pull-to-refresh, load-more and refreshData all go through loadTopLast, which saves the chosen
 * mode in gameStatus so later refreshes reuse it. Load states drive the status dialog, and each
 * GameAction.Success passes its response to the adapter's replaceItems. Tapping a row opens the
 * detail screen with that game.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.themecompetition

import android.os.Bundle
import androidx.core.view.isVisible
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
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.OnLineOffLineGamesAdapter
import com.alvilio.horse.rungroup.databinding.FragmentThemeCompetitionBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.contest.vm.ContestViewModel
import kotlinx.coroutines.launch

class ThemeCompetitionFragment : BaseLazyFragment<FragmentThemeCompetitionBinding>() {

    companion object{
        fun createInstance():ThemeCompetitionFragment{
            return ThemeCompetitionFragment()
        }
    }

    private val adapter by lazy {
        OnLineOffLineGamesAdapter(mContext)
    }

    private val viewModel: ContestViewModel by viewModels()
    /**
     * Remembered so that refresh and load-more keep the last mode picked; it starts online, which
     * is what the first lazy load uses.
     */
    private var gameStatus = true // true-在线 false-离线

    private fun loadTopLast(
        isSearch: Boolean = true,
        status: Boolean
    ) {
        gameStatus = status
        // This shadows the Boolean parameter with the string the view model takes, so gameStatus
        // has to be set on the line above, while the name still means the flag.
        val status = if (status)
            "online"
        else
            "offline"

        // true (first load, pull-to-refresh, a pick in the toolbar) loads page 1 and replaces the
        // list; only load-more passes false, which appends the next page.
        if (!isSearch) {
            viewModel.loadMoreContests(status)
        } else {
            viewModel.loadContests(status)
        }
    }


    /** The match type picked in the toolbar: the list reloads, online or offline. */
    fun refreshData(isOnLine: Boolean) = loadTopLast(status = isOnLine)

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.setLoading(state.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                    }
                    // Runs after every state, error included, so the refresh layout is reset
                    // whichever branch ran.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        // Only GameAction.Success is handled; other actions are ignored here.
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is GameAction.Success -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    adapter.replaceItems(action.peekResponse())
                    // A null response and an empty one both show the empty view: null gives 0 and
                    // size 0 gives 0, and 0 <= 0 is true.
                    binding.lineNoData.isVisible =
                        (action.peekResponse()?.size ?: 0) <= 0
                }
            }
        }
    }


    override fun initListener() {
        // The state collector in observeState calls statusViewUtil, so it must be set before the
        // first state arrives.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            adapter
        )

        binding.smartRefresh.apply {
            setOnRefreshListener { loadTopLast(status = gameStatus) }
            // Passing false asks the view model for the next page instead of reloading page 1.
            setOnLoadMoreListener { loadTopLast(false, gameStatus) }
            configureRefreshLayout()
        }
    }

    override fun initObserver() {
        // position indexes adapter.items directly, so the row must still be in the list when the
        // click fires; the game goes to the detail screen as the GameData parcelable.
        adapter.onItemClickListener = { _, position ->
            val nav = findNavControllerForFragment()

            val bundle = Bundle()
            bundle.putParcelable("GameData", adapter.items[position])

            nav.navigateThrottled(R.id.action_gamesDetailsFragment, bundle)

        }
        observeState()
    }

    override fun initView() {
    }

    /**
     * The first load when the fragment becomes visible uses the stored mode, which is online
     * unless refreshData has changed it.
     */
    override fun onLazyLoad() {
        loadTopLast(status = gameStatus)

    }

    override fun initOther() {
    }

    override fun initData() {
    }


}
