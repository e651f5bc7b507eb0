/*
 * Lists started online contests in a pull-to-refresh list so the user can pick one, then returns
 * that pick to the previous screen. Lazy load, pull-down and pull-up all go through loadData to
 * MyGameViewModel, whose load states drive statusViewUtil and whose list results replace the
 * adapter items and toggle the empty view and action buttons. Tapping a row makes it the only
 * checked item. Commit sends that item through requestGameSet when it has a gameId; otherwise it
 * posts the item directly on the checkedItem bus key and navigates up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.one

import action.GameAction.GameDataAction
import action.GameAction.GameSetDataAction
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.ContestActivityAdapter
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.FragmentContestActivityOneBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.vm.MyGameViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch

class ContestActivityOneFragment :
    BaseLazyFragment<FragmentContestActivityOneBinding>() {

    companion object {
        fun newInstance(): ContestActivityOneFragment {
            return ContestActivityOneFragment()
        }
    }

    private val adapter by lazy { ContestActivityAdapter(mContext) }
    /**
     * Scoped to this fragment by viewModels(); both load methods and requestGameSet are called on
     * this same instance.
     */
    private val viewModel: MyGameViewModel by viewModels()

    override fun initView() {

    }

    /* 加载第一页或下一页数据 */
    fun loadData(firstPage: Boolean = true) {
        // firstPage true asks for a fresh first page and false asks for the next page; both pass
        // the same three filter strings, so changing the filter means changing both calls.
        if (firstPage) {
            viewModel.refreshGames("normal", "online", "started")
        } else viewModel.loadMoreGames("normal", "online", "started")
    }

    /** 观察数据 */
    private fun observeState() {
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED. Every
        // state branch calls statusViewUtil, which initListener assigns, so initListener must have
        // run before any state arrives. Each state also resets the refresh layout offsets.
        viewLifecycleOwner.lifecycleScope.launch {
            // 观察加载状态
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)       //加载中
                        is UiState.Error -> statusViewUtil.showError(state.messageText)         //错误消息
                        is UiState.ShowToast -> statusViewUtil.showMessage(state.messageText)   //显示提示
                        is UiState.Hidden -> statusViewUtil.dismiss()                       //隐藏加载条
                        is UiState.LoadingState -> statusViewUtil.showLoading()             //显示加载条
                    }
                    // 恢复滚动偏移
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        // 观察列表数据
        viewModel.observeInFragment(this) { intent ->
            // 区分列表数据和选中结果
            when (intent) {
                is GameDataAction -> {
                    // 恢复滚动偏移
                    binding.smartRefresh.resetRefreshOffsets()
                    // 显示列表
                    adapter.replaceItems(intent.response)
                    // 根据数据数量显示或隐藏无数据提示及按钮
                    binding.lineNoData.visibility =
                        if ((intent.response?.size ?: 0) > 0) View.GONE else View.VISIBLE
                    // A null response counts as zero items. With a null or empty list the empty
                    // view shows and both tvToSign and btnCommit hide; with, for example, 3 items
                    // the empty view is gone and both buttons show.
                    if ((intent.response?.size ?: 0) > 0) {
                        binding.tvToSign.showView()
                        binding.btnCommit.showView()
                    } else {
                        binding.tvToSign.hideView()
                        binding.btnCommit.hideView()
                    }
                }

                is GameSetDataAction -> {
                    //通过总线发送选中数据
                    LiveDataBus.instance.with("checkedItem", GameUserData::class.java)
                        .postValue(intent.response)
                    //navigate返回到上一层
                    findNavControllerForFragment().navigateUp()
                }
            }
        }
    }

    /**
     * statusViewUtil has to be set here before observeState starts collecting loadState.
     */
    override fun initListener() {
        // 初始化加载状态视图
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        // 初始化列表
        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            adapter
        )
        // Pull-down reloads the first page and pull-up asks for the next page, both through
        // loadData.
        binding.smartRefresh.apply {
            setOnRefreshListener { onRefreshListener(it) }     //下拉刷新
            setOnLoadMoreListener { onLoadMoreListener(it) }    //上拉加载
            configureRefreshLayout()
        }
    }

    override fun initOther() {
        // Single selection: tapping position 2 of 4 items leaves only index 2 checked and 0, 1 and
        // 3 unchecked, then redraws the whole list.
        adapter.onItemClickListener = { _, position ->
            // 更新选中状态（单选）
            adapter.items.forEachIndexed { index, item ->
                item.checked = index == position
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnBM.setOnClickListener { onMoreGamesClick(it) }  //报名页面
        binding.tvToSign.setOnClickListener { onSignUpClick(it) }  //复制报名页面
        binding.btnCommit.setOnClickListener { onCommitClick(it) }  //点击提交跳转回上一个页面
        observeState()
    }

    private fun onRefreshListener(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun onLoadMoreListener(refreshLayout: RefreshLayout) {
        loadData(firstPage = false)
    }

    /** 报名页面 btnBM */
    private fun onMoreGamesClick(it: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_moreGamesFragment)
    }

    /** 点击报名页面 tvToSign */
    private fun onSignUpClick(it: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_moreGamesFragment)
    }

    /** 点击提交跳转回上一个页面 btnCommit */
    private fun onCommitClick(it: View) {
        // lastOrNull returns the last checked item. After clicks through the single-select handler
        // at most one row is checked, and with none checked the toast branch runs.
        val item = adapter.items.lastOrNull { it.checked == true }
        // An item with a gameId goes through requestGameSet. Its result comes back as
        // GameSetDataAction and is posted on the same bus key and closed the same way as the
        // branch below.
        if (item != null && item.gameId != null) {
            //选中赛事交给 ViewModel 处理
            viewModel.requestGameSet(item)
        } else if (item != null) {
            //通过总线发送选中数据
            LiveDataBus.instance.with("checkedItem", GameUserData::class.java).postValue(item)
            //navigate返回到上一层
            findNavControllerForFragment().navigateUp()
        } else ToastUtils.showToast("请选择赛事")
    }

    /**
     * Loads the first page when the base class triggers lazy loading; later reloads come from
     * pull-to-refresh.
     */
    override fun onLazyLoad() {
        // 懒加载
        loadData()
    }

    override fun initData(
    ) {

    }

    /**
     * Left empty; list and load-state observation are wired by observeState, called from
     * initOther.
     */
    override fun initObserver() {

    }
}
