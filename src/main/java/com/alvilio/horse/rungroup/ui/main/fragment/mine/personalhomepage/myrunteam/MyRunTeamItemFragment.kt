/*
 * Shows one user's run groups in a pull-to-refresh list and opens a group's home page when an item
 * is tapped. The user id comes from the arguments bundle, or from UserPrefs when no bundle
 * arrives. The first lazy load, pull-down and a "refreshMyCreateRunGroup" bus event all ask
 * MyCreateRunGroupViewModel for a reset load, while pull-up asks for the next load. Results return
 * through observeInFragment and replace the adapter's items, and loadState drives the
 * LoadingDialog held in statusViewUtil.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myrunteam

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MyRunTeamItemAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMyRunTeamItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm.MyCreateRunGroupViewModel
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.result.RunGroupResult
import kotlinx.coroutines.launch

/**
 * 用户的跑团列表
 */
class MyRunTeamItemFragment : BaseLazyFragment<FragmentMyRunTeamItemBinding>() {
    /**
     * User whose groups are listed; it is set in handleArguments and passed as-is, possibly null,
     * to both view-model loads.
     */
    private var infoId: Int? = null

    private val adapter: MyRunTeamItemAdapter by lazy { MyRunTeamItemAdapter(mContext) }
    private val viewModel: MyCreateRunGroupViewModel by viewModels()



    companion object {
        // newInstance stores the user id under this key as an Int, and handleArguments reads the
        // same key.
        const val ARG_INFO_KEY = "arg_info_entity"

        fun newInstance(userId: Int): MyRunTeamItemFragment {
            val fragment = MyRunTeamItemFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INFO_KEY, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initData() {


    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    /**
     * The first load runs here as a reset request.
     */
    override fun onLazyLoad() {
        requestRunTeams()
    }

    /**
     * With reset true (first load, pull-down or bus event) this calls loadUserRunGroups; with
     * false (pull-up) it calls loadRunGroupsForUser with the same id.
     */
    private fun requestRunTeams(reset: Boolean = true) {
        if (reset) {
            viewModel.loadUserRunGroups(infoId)
        } else {
            viewModel.loadRunGroupsForUser(infoId)
        }
    }



    override fun initListener() {

        // The loading, toast and error states collected in initOther are shown through this dialog
        // over the refresh layout.
        statusViewUtil =  LoadingDialog(requireActivity(), binding.smartRefresh)

        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        // 下拉刷新
        binding.smartRefresh.setOnRefreshListener {
            requestRunTeams()
        }

        // 上拉加载
        binding.smartRefresh.setOnLoadMoreListener {
            requestRunTeams(false)
        }
        binding.smartRefresh.configureRefreshLayout()
    }

    override fun initOther() {
        // position indexes adapter.items, so it refers to the list last passed to replaceItems.
        adapter.onItemClickListener = { _, position ->

            val navController = findNavControllerForFragment()
            val bundle = Bundle().apply {
                putParcelable("runGroupData", adapter.items[position])
                // This is true only when the listed user is the signed-in one, for example infoId
                // 42 with a provider id of 42.
                putBoolean("isMyCreateRunGroup", infoId == UserPrefs.userIdProvider())
            }

            navController.navigateThrottled(R.id.action_runGroupHomeFragment, bundle)
        }

        // The subscription is tied to viewLifecycleOwner, so it ends with the view, and any String
        // payload triggers a reset reload.
        LiveDataBus.instance.with("refreshMyCreateRunGroup", String::class.java)
            .observe(viewLifecycleOwner) {
                requestRunTeams()
            }


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and resumes when it is started
            // again.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is UiState.Loading -> {
                            statusViewUtil.setLoadingVisible(uiState.showFlag)
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(uiState.messageText)
                        }
                        is UiState.Error -> {
                            statusViewUtil.showError(uiState.messageText)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }
                    }
                    // This runs after every state, errors included, so the refresh layout is reset
                    // whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }


        }


        viewModel.observeInFragment(this) { intent ->
            when(intent) {
                is RunGroupResult.CreateRunGroup -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    val groups = intent.response
                    // 更新UI
                    adapter.replaceItems(groups)
                    // A null list and an empty list both show the no-data view.
                    if (groups.isNullOrEmpty()) {
                        binding.lineNoData.showView()
                    } else {
                        binding.lineNoData.hideView()
                    }
                }
                else -> {}
            }
        }

    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // The fallback applies only when the bundle is null, because getInt on a bundle that lacks
        // the key returns 0.
        infoId = bundle?.getInt(ARG_INFO_KEY) ?: UserPrefs.userIdProvider()

    }

}
