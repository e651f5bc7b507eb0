/*
 * Shows a pull-to-refresh, pageable list of activities loaded by MyGameViewModel, lets the user
 * mark one row, and hands the marked item back to the previous screen. Loading starts in
 * onLazyLoad through requestData. Results come back as GameAction.ActivityDataAction and replace
 * the adapter's items. Separately, the loadState flow drives the status view created in
 * initListener. Confirming posts the checked item on LiveDataBus and navigates up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.three

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.navigation2.findNavControllerForFragment
import app.util.ToastUtils
import action.GameAction
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.finishRefreshOrLoadMore
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.ContestThreeActivityAdapter
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.databinding.FragmentContestActivityThreeBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.vm.MyGameViewModel
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog

class ContestActivityThreeFragment : BaseLazyFragment<FragmentContestActivityThreeBinding>() {

    private val viewModel by viewModels<MyGameViewModel>()

    companion object {
        fun newInstance(
        ): ContestActivityThreeFragment {
            return ContestActivityThreeFragment()
        }
    }

    private val adapter: ContestThreeActivityAdapter by lazy {
        ContestThreeActivityAdapter(
            requireContext()
        )
    }


    /**
     * A true value reloads from the first page, and false asks the view model for the next page;
     * refresh and lazy load both use the default.
     */
    fun requestData(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadActivityPage()
        } else {
            viewModel.loadMoreActivityUsers()
        }
    }


    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        // The status view wraps the refresh layout so loading, error and toast states appear over
        // the list; the loadState collector in observeViewState calls it.
        statusViewUtil = LoadingDialog(
            requireActivity(),
            binding.smartRefresh
        )

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(context), adapter
        )
        binding.smartRefresh.setOnRefreshListener {
          requestData()
        }
        // Pulling up appends the next page instead of reloading.
        binding.smartRefresh.setOnLoadMoreListener {
            requestData(false)
        }
        binding.smartRefresh.configureRefreshLayout()
    }

    override fun initOther() {
        // Single selection: the tapped position becomes checked and every other row is cleared, so
        // tapping index 2 of four rows leaves 0, 1 and 3 unchecked; all rows are redrawn because
        // any of them may have lost its mark.
        adapter.onItemClickListener = { _, position ->
            adapter.items.forEachIndexed { index, myMatch ->
                myMatch.checked = position == index
            }
            adapter.notifyDataSetChanged()
        }

        /**
         * 选择赛事
         */
        binding.btnCommit.setOnClickListener {
            // The click handler keeps at most one row checked, so the last checked row is the
            // user's choice.
            val checkedActivity = adapter.items.lastOrNull {
                it.checked
            }
            if (checkedActivity != null){
                // The item is posted under this key before leaving, so an observer of that key on
                // the previous screen receives the choice.
                LiveDataBus.instance.with("checkedRunGroupActivityUserData",RunGroupActivityUserData::class.java).postValue(checkedActivity)
                findNavControllerForFragment().navigateUp()
            }else{
                // With no row checked, the user stays on this screen and is asked to choose one.
                ToastUtils.showToast("请选择赛事")
            }
        }

        observeViewState()

    }

    override fun initObserver() {

    }

    /**
     * The first visible load fetches the first page.
     */
    override fun onLazyLoad() {
        requestData()
    }


    fun observeViewState() {
        // Collection pauses while the view is below STARTED and resumes when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Every load state, including errors, ends any running refresh or load-more
                    // animation, so the spinner does not stay up.
                    binding.smartRefresh.finishRefreshOrLoadMore()
                }
        }
        // Only the activity list action is handled here; other actions are ignored.
        viewModel.observeInFragment(this) {
            when (it) {
                is GameAction.ActivityDataAction -> {
                    binding.smartRefresh.finishRefreshOrLoadMore()
                    // The cover image is set before the items are replaced, so the rebuilt rows
                    // bind with it.
                    adapter.imageUrl = viewModel.activityCoverImage
                    adapter.replaceItems(it.response)
                    // A null or empty response shows the no-data view and hides the commit button;
                    // one or more items reverses both.
                    binding.lineNoData.visibility =
                        if ((it.response?.size ?: 0) > 0) View.GONE else View.VISIBLE
                    binding.btnCommit.visibility =
                        if ((it.response?.size ?: 0) > 0) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
    }

}
