/*
 * Shows a pull-to-refresh, pageable list of agreements and opens a tapped item in a web view
 * screen. Pull and load-more gestures go through requestProtocols to the view model, and
 * autoRefresh starts the first load. Two streams come back: loadState drives the loading and error
 * overlay, and ProtocolList view states fill the adapter. The overlay is statusViewUtil, which
 * initListener assigns and the loadState collector uses.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.agreement

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.AgreementAdapter
import com.alvilio.horse.rungroup.databinding.FragmentAgreementListBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.vm.SettingViewModel
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.datastore.reader.UiState
import viewstate.SettingViewState

class AgreementListFragment : BaseFragment<FragmentAgreementListBinding>() {

    private val viewModel: SettingViewModel by viewModels()
    /**
     * Lazy because requireContext throws until the fragment is attached, so the adapter cannot be
     * built when the field is initialised.
     */
    private val adapter: AgreementAdapter by lazy { AgreementAdapter(requireContext()) }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "协议与条款"
    }

    override fun initListener() {
        // The overlay is tied to smartRefresh, and every loadState branch below calls into it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(context), adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener {
                requestProtocols()
            }
            setOnLoadMoreListener {
                requestProtocols(false)
            }
            configureRefreshLayout()
            // autoRefresh fires the refresh listener above, so the first page is loaded through
            // requestProtocols() with its default of true.
            autoRefresh()
        }
    }

    override fun initOther() {
        // The item is read from adapter.items by position when the click happens: its centent goes
        // out as webUrl and its name as titleName.
        adapter.onItemClickListener = { _, position ->
            val intent = Intent(context, LoadWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("webUrl", adapter.items[position].centent)
            bundle.putInt("isUrl", 1)
            bundle.putString("titleName", adapter.items[position].name)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        observeStates()
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    /**
     * The default of true makes the no-argument call (a refresh) go to loadProtocols. Only an
     * explicit false (a load-more) goes to loadMoreProtocols.
     */
    private fun requestProtocols(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadProtocols(null, false)
        } else {
            viewModel.loadMoreProtocols(null)
        }
    }

    private fun observeStates() {
        // This runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        // flowWithLifecycle pauses it below STARTED and resumes it on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(state.showFlag)
                        }
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }
                    }
                    // This runs after every state, whichever branch handled it, so the refresh
                    // header and footer offsets are always reset.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { intent ->
            if (intent is SettingViewState.ProtocolList) {
                binding.smartRefresh.resetRefreshOffsets()
                // The whole list is replaced with intent.protocols rather than appended to, so the
                // adapter shows exactly what the latest ProtocolList state carries.
                adapter.replaceItems(intent.protocols)
            }
        }
    }
}
