/*
 * Shows the points log for the current user as a list that can be pulled to refresh and paged with
 * load-more. initListener connects the refresh and load-more gestures to loadScoreLogs and
 * loadMoreScoreLogs on the view model, then starts an automatic refresh. observeData, started from
 * initOther, listens on two channels. Load states switch the status views, and UserScoreAction
 * results are handed to the adapter.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints.details

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.adapter.PointsDetailsAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMyPointsDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.vm.PersonalHomePageViewModel
import user.action.UserAction
import kotlinx.coroutines.launch

/**
 * 个人积分明细 列表
 */
class MyPointsDetailsFragment : BaseFragment<FragmentMyPointsDetailsBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    private val viewModel: PersonalHomePageViewModel by viewModels()

    /**
     * Lazy because requireContext() throws before the fragment is attached, and the adapter is
     * first read in initListener.
     */
    private val adapter:PointsDetailsAdapter by lazy {
        PointsDetailsAdapter(requireContext())
    }

    /**
     * The default of true means a refresh, and false requests the next page.
     */
    private fun loadData(isRefresh: Boolean= true){
        if (isRefresh){
            viewModel.loadScoreLogs()
        }else{
            viewModel.loadMoreScoreLogs()
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text= "积分明细"
    }

    override fun initData() {

    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(context),adapter)
        binding.smartRefresh.run {
            setOnRefreshListener { loadData() }
            setOnLoadMoreListener { loadData(false) }
            configureRefreshLayout()
            // autoRefresh fires the refresh listener set above, so the first page loads through
            // loadData() and initData stays empty.
            autoRefresh()
        }
    }

    override fun initObserver() {

    }

    override fun initOther() {
        observeData()
    }

    private fun observeData(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED, so status views are not
            // updated off screen.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED).collect { state ->
                // Show the matching status view for each load state
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                    is UiState.LoadingState -> statusViewUtil.showContent()
                    else -> {}
                }
                // Runs after every state, including those the else branch skips, so the refresh
                // layout is reset whichever branch ran.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

        // Only UserScoreAction is handled, and every other action from this view model is ignored
        // here.
        viewModel.observeInFragment(this){ intent ->
            if (intent is UserAction.UserScoreAction) {
                binding.smartRefresh.resetRefreshOffsets()
                adapter.replaceItems(intent.response)
            }
        }
    }
}
