/*
 * Shows a list of PK contest users from MyGameViewModel and lets the user pick one and send it
 * back to the previous screen. Pull-to-refresh and the first lazy load request the first page, and
 * load-more requests the next one. The view model's loadState drives the status overlay, while
 * each PkGameAction replaces the list and switches between the empty view and the commit button.
 * Tapping a row leaves only that row checked. Commit posts the checked item on LiveDataBus and
 * navigates up, or shows a toast if nothing is checked.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.two

import action.GameAction
import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.adapter.ContestTwoActivityAdapter
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.databinding.FragmentContestActivityTwoBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.vm.MyGameViewModel
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.datastore.reader.UiState
import app.util.ToastUtils

@SuppressLint("NotifyDataSetChanged")
class ContestActivityTwoFragment : BaseLazyFragment<FragmentContestActivityTwoBinding>() {

    private val viewModel by viewModels<MyGameViewModel>()

    private val adapter by lazy {
        ContestTwoActivityAdapter(mContext)
    }

    companion object{
        fun create() =
            ContestActivityTwoFragment()
    }


    /**
     * 加载页面，可分为下拉和上拉
     */
    private fun loadPage(reload: Boolean = true){
        // Refresh and onLazyLoad use the default reload = true and call loadPkPage; load-more
        // passes false and calls loadMorePkUsers.
        if (reload){
            viewModel.loadPkPage()
        }else{
            viewModel.loadMorePkUsers()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData(){
        // The collector calls statusViewUtil, which initListener assigns.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED and resumes when it returns.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when(state){
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // This runs after every state, errors included, so the refresh layout is reset
                // even when no data arrives.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) { intent: GameAction ->
            when(intent){
                is GameAction.PkGameAction ->{
                    binding.smartRefresh.resetRefreshOffsets()
                    // The cover image is assigned before replaceItems, so rows bound during the
                    // replacement read the new value.
                    adapter.imageUrl = viewModel.pkCoverImage
                    adapter.replaceItems(intent.response)
                    // A null response counts as size 0. Null or empty shows the no-data view and
                    // hides commit; for example, 3 items hide the no-data view and show commit.
                    binding.lineNoData.visibility = if((intent.response?.size?:0) > 0) View.GONE else View.VISIBLE
                    binding.btnCommit.visibility = if((intent.response?.size?:0) > 0) View.VISIBLE else View.GONE
                }
            }

        }




    }


    override fun initData() {

    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext),adapter)

        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadPage()
            }
            setOnLoadMoreListener {
                loadPage(false)
            }
            configureRefreshLayout()
        }

    }

    override fun initObserver() {

    }

    override fun initOther() {

        // This keeps a single selection: tapping position 2 of 4 sets checked only on index 2 and
        // clears the rest. The full refresh redraws every row's check state.
        adapter.onItemClickListener = { _, position ->
            adapter.items.forEachIndexed { index, garmeTraUserData ->
                garmeTraUserData.checked = position == index
            }
            adapter.notifyDataSetChanged()
        }

        binding.btnCommit.setOnClickListener {
            // The click handler leaves at most one item checked, so this finds the tapped row. If
            // no row is checked, the toast asks the user to choose an event.
            adapter.items.lastOrNull {
                it.checked
            }?.let {
                // The chosen item is handed back to the previous screen through the bus key
                // "checkedGarmeTraUserData". postValue delivers it asynchronously.
                LiveDataBus.instance.with("checkedGarmeTraUserData", GarmeTraUserData::class.java).postValue(it)
                findNavControllerForFragment().navigateUp()
            }?:ToastUtils.showToast("请选择赛事")
        }

        // Observation starts after the row and commit click handlers are in place.
        observeData()

    }

    override fun initView() {

    }

    /**
     * The base class's lazy hook loads the first page through loadPage's default reload.
     */
    override fun onLazyLoad() {
        loadPage()
    }
}
