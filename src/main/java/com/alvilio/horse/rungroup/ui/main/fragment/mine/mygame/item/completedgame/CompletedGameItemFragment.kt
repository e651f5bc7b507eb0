/*
 * Shows one tab of the user's games as a pull-to-refresh, paged list, loading only when the tab
 * first becomes visible. The tab id picks the status filter sent to MyGameViewModel, together with
 * gameMode. Refresh and load-more gestures both go through loadGames. Results return on two paths:
 * loadState drives the loading dialog, and GameDataAction intents fill the adapter and toggle the
 * empty view. observeState reads statusViewUtil, which initListener assigns, so initListener must
 * already have run.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.item.completedgame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.datastore.reader.UiState
import action.GameAction
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.CompletedGameAdapter
import com.alvilio.horse.rungroup.databinding.FragmentCompletedGameItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.vm.MyGameViewModel
import kotlinx.coroutines.launch

class CompletedGameItemFragment : BaseLazyFragment<FragmentCompletedGameItemBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the tab id that handleArguments reads back.
         */
        const val ARG_INFO_ENTITY = "arg_info_entity"
        fun newInstance(tabId: Int): CompletedGameItemFragment {
            val fragment = CompletedGameItemFragment()
            val args = Bundle().apply {
                putInt(ARG_INFO_ENTITY, tabId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: MyGameViewModel by viewModels()
    /**
     * A value of 1 requests "done" games; any other value requests "normal" games.
     */
    private var tabId: Int = 0
    /**
     * Sent with every request, so a change takes effect on the next loadGames call.
     */
    var gameMode: String = "online"

    private val adapter by lazy { CompletedGameAdapter(mContext) }


    override fun initObserver() {

    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A null bundle falls back to 1, but a bundle without this key gives getInt's default of
        // 0, which selects "normal".
        tabId = bundle?.getInt(ARG_INFO_ENTITY) ?: 1

    }

    override fun onLazyLoad() {
        loadGames()
    }

    override fun initView() {
    }

    /**
     * Both branches use the same filter and mode: true reloads from the first page, and false asks
     * the view model for the next page.
     */
    fun loadGames(isFirstPage: Boolean = true) {
        if (isFirstPage) {
            viewModel.refreshGames(if (tabId == 1) "done" else "normal", gameMode)
        } else {
            viewModel.loadMoreGames(if (tabId == 1) "done" else "normal", gameMode)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Assigned here because the state collector in observeState calls into it for every
        // UiState.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            adapter
        )
        binding.smartRefresh.apply {
            setOnRefreshListener { loadGames() }
            setOnLoadMoreListener { loadGames(false) }
            configureRefreshLayout()
        }
    }

    override fun initOther() {
        adapter.onItemClickListener = { _, position ->
            findNavControllerForFragment().navigateThrottled(
                R.id.action_gameDetailsFragment,
                Bundle().apply {
                    // The position indexes adapter.items at click time, and that item is passed on
                    // as a Parcelable.
                    putParcelable("gameUserData", adapter.items[position])
                }
            )
        }
        observeState()
    }


    fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's view is at least STARTED and restarts when it
            // returns.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoading()
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // Runs after every state, whichever branch matched, so the refresh layout is reset
                // even after errors.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        // Intents other than GameDataAction are ignored; a null response counts as size 0 and
        // shows the empty view.
        viewModel.observeInFragment(this) { intent ->
            if (intent is GameAction.GameDataAction) {
                binding.smartRefresh.resetRefreshOffsets()
                adapter.replaceItems(intent.response)
                // Show the empty view only when there are no games
                binding.lineNoData.visibility =
                    if ((intent.response?.size ?: 0) > 0) View.GONE else View.VISIBLE
            }
        }
    }


}
