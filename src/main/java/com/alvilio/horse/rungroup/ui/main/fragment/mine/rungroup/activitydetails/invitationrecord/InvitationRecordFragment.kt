/*
 * Shows a PK's invitation records in a refreshable list. It reads pkId and groupId from the
 * arguments, and requests records from PKGameDetailsViewModel on first setup, on pull-to-refresh
 * and on load-more. The view model answers on two channels: loadState drives the LoadingDialog
 * (error, loading, toast, hide), and GarmeTraGroupListAction carries the records that go into the
 * adapter.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.invitationrecord

import app.rungroup.pk.PkAction
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.adapter.PKInvitationRecordAdapter
import com.alvilio.horse.rungroup.databinding.FragmentInvitationRecordBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.vm.PKGameDetailsViewModel
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.datastore.reader.UiState

class InvitationRecordFragment : BaseFragment<FragmentInvitationRecordBinding>() {
    private var groupId: Int = 0
    private var pkId: Int = 0
    private val viewModel: PKGameDetailsViewModel by viewModels()
    private val adapter by lazy { PKInvitationRecordAdapter(mContext) }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "邀请记录"
    }

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // Bundle.getInt gives 0 for a missing key, and the elvis covers a null bundle, so both ids
        // fall back to 0.
        groupId = arguments?.getInt("groupId") ?: 0
        pkId = arguments?.getInt("pkId") ?: 0
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadRecords()
            }
            setOnLoadMoreListener {
                loadRecords(false)
            }
            configureRefreshLayout()
        }
    }

    /**
     * True (the default, used on refresh and first load) calls loadPKGroupsByStatus. False
     * (load-more) calls loadMorePKGroups. Both pass pkId with null as the second argument.
     */
    private fun loadRecords(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadPKGroupsByStatus(pkId, null)
        } else {
            viewModel.loadMorePKGroups(pkId, null)
        }
    }

    override fun initData() {

    }


    override fun initObserver() {
        // Starts the first load here, since initData is empty.
        loadRecords()
    }


    override fun initOther() {
        // Collects only while the view is at least STARTED, and restarts collection when the view
        // returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.showLoading(state.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }

                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Runs after every state, not only errors, so the refresh layout's header and
                    // footer offsets are reset whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) { action ->
            if (action is PkAction.GarmeTraGroupListAction) {
                binding.smartRefresh.resetRefreshOffsets()
                // Replaces the whole list with action.response, whether the request came from
                // refresh or load-more.
                adapter.replaceItems(action.response)
            }
        }
    }
}
