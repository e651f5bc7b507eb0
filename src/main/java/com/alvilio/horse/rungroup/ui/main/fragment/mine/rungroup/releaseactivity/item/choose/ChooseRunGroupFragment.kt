/*
 * Lets the user pick up to groupNum run groups from a searchable, paged list, then sends a
 * joinGarmeTra request for each picked group, one after another. Search text flows through
 * loadRunGroups into SearchRunGroupViewModel. The ViewModel's ListLoaded state refills the adapter
 * and switches between the list and the no-data view. Item taps flip isChecked on adapter items
 * and rebuild selectedGroups, which the confirm button and the Joined handler then walk using
 * currentIndex. Loading, error and toast states from loadState are shown through statusViewUtil,
 * which initListener creates.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.choose

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setOnSearchAction
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SearchPKRunGroupAdapter
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.FragmentChooseRunGroupBinding
import com.alvilio.horse.rungroup.databinding.ViewToolbarSearchRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm.SearchRunGroupState
import com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm.SearchRunGroupViewModel
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ToastUtils
import kotlinx.coroutines.launch

/**
 * 选择跑团界面
 */
class ChooseRunGroupFragment : BaseFragment<FragmentChooseRunGroupBinding>() {

    private val viewModel by viewModels<SearchRunGroupViewModel>()
    private val runGroupAdapter: SearchPKRunGroupAdapter by lazy { SearchPKRunGroupAdapter(mContext) }
    /**
     * Read from the arguments in handleArguments, where a missing key yields 0 rather than null;
     * it is passed unchanged to every joinGarmeTra call.
     */
    var pkId: Int? = null
    /**
     * Upper limit on checked groups; with the default 0, any tap that checks an item is undone by
     * the limit check.
     */
    var groupNum = 0
    /**
     * Rebuilt from the adapter's checked items on every item tap, so its order follows list order,
     * not tap order.
     */
    private val selectedGroups = arrayListOf<RunGroupData>()// 存储最终选中的跑团
    /**
     * Index of the next entry in selectedGroups to send; confirm resets it to 1 because it sends
     * entry 0 directly.
     */
    private var currentIndex = 1
    override fun initView() {
        with(binding.toolbarTitle) {
            //返回
            titleBarBackTv.setOnClickListener {
                hideKeyboard()
                findNavControllerForFragment().navigateUp()
            }
            titleBarMoreTv.setOnClickListener { onSearchClick(this) }
            imgClearHistoryContent.setOnClickListener { onClearClick(this) }
            // 搜索框内文字变化监听：根据是否有内容控制清除按钮显示
            etSearchContent.addTextChangedCallback { text ->
                imgClearHistoryContent
                    .visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                // Keeps the tvClear view's visibility matched to the clear icon; the !! throws if
                // the toolbar layout has no view with that id.
                root.findViewById<View>(R.id.tvClear)!!.visibility = imgClearHistoryContent.visibility
            }
            // The keyboard search action shows the list again and starts a fresh search with the
            // current text.
            etSearchContent.setOnSearchAction("请输入跑团名称/属地/id") {
                binding.smartRefresh.showView()
                binding.lineNoData.hideView()
                loadRunGroups(true)
            }
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Bundle.getInt returns 0 for an absent key, so the ?: 0 fallbacks only apply when the
        // bundle itself is null.
        groupNum = bundle?.getInt("groupNum") ?: 0
        pkId = bundle?.getInt("pkId") ?: 0
    }

    override fun initListener() {
        // statusViewUtil wraps the refresh layout and must exist before observeState collects
        // loadState, because every state is routed to it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        // 1. 配置 RecyclerView
        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            runGroupAdapter
        )

        // 2. 配置 SmartRefreshLayout
        binding.smartRefresh.apply {
            // Pull-to-refresh reruns the search, while load-more goes through filterRunGroups.
            setOnRefreshListener { loadRunGroups(search = true) }
            setOnLoadMoreListener { loadRunGroups(search = false) }
            configureRefreshLayout()
        }
    }

    private fun onClearClick(toolbar: ViewToolbarSearchRunGroupBinding) {
        // 清空搜索框文本
        toolbar.etSearchContent.setText("")
        // 恢复RefreshLayout可见
        binding.smartRefresh.showView()
        // 隐藏默认的“暂无数据”视图
        binding.lineNoData.hideView()
        // 重置搜索状态，重新加载跑团列表
        loadRunGroups(true)
    }

    override fun initData() {
    }

    // 首次自动加载
    override fun initObserver() {
        loadRunGroups(true)
    }


    /**
     * search chooses between searchRunGroups for a new or refreshed query and filterRunGroups for
     * load-more; in both cases, trimmed empty text is sent as null so the request carries no
     * keyword.
     */
    fun loadRunGroups(search: Boolean) {
        if (search) {
            val content = binding.toolbarTitle.etSearchContent.trimEditText()
            viewModel.searchRunGroups(content.ifEmpty { null }, "ok")
        } else {
            val content = binding.toolbarTitle.etSearchContent.trimEditText()
            viewModel.filterRunGroups(content.ifEmpty { null }, "ok")
        }
    }

    /**
     * When the query is blank, nonBlankOrNull returns null and the click ends without a request.
     */
    private fun onSearchClick(toolbar: ViewToolbarSearchRunGroupBinding) {
        // 1. 参数校验：非空（直接复用已有的校验逻辑）
        toolbar.etSearchContent.trimEditText().nonBlankOrNull(
            "请输入跑团名称/属地/id"
        ) ?: return
        // 2. 调用接口
        loadRunGroups(true)
    }

    override fun initOther() {
        // 确认
        binding.btnSubmit.setOnClickListener {
            onConfirmClick()
        }
        // 接收刷新通知后返回上一页
        LiveDataBus.instance
            .with("refreshMineAchievementsData", String::class.java)
            .observe(viewLifecycleOwner) { onMineAchievementsRefreshed(it) }
        // The handler first rejects groups whose owner userId equals the current user, then
        // toggles the item, then enforces the groupNum cap by undoing the toggle. Example: with
        // groupNum 2 and two groups checked, checking a third makes selectedGroups size 3, so that
        // item is unchecked again and removed, leaving 2.
        runGroupAdapter.onItemClickListener = setOnItemClickListener@{ view, position ->
            // 禁止选择与自己创建的跑团PK
            val thisUserId = runGroupAdapter.items[position].userId
            if (thisUserId == UserPrefs.userIdProvider()) {
                ToastUtils.showToast("禁止与自己创建的跑团PK")
                return@setOnItemClickListener
            }
            // 1. 切换选中状态
            runGroupAdapter.items[position].isChecked = !runGroupAdapter
                .items[position].isChecked
            runGroupAdapter.notifyItemChanged(position)

            // 2. 收集所有选中的跑团
            selectedGroups.clear()
            selectedGroups.addAll(runGroupAdapter.items.filter { it.isChecked })

            // 3. 选中数量超过groupNum时，取消当前选中项
            if (selectedGroups.size > groupNum) {
                ToastUtils.showToast("最多选择${groupNum}个跑团")
                // 取消当前选中项
                runGroupAdapter.items[position].isChecked = !runGroupAdapter.items[
                    position
                ].isChecked
                // Only the over-limit case reaches here, so the toggle above has set isChecked
                // back to false, and the same object is dropped from selectedGroups.
                selectedGroups.remove(runGroupAdapter.items[position])
                runGroupAdapter.notifyItemChanged(position)
            }
        }
        observeState()
    }


    /**
     * Re-posts an empty string on the same LiveDataBus key, then pops this screen.
     */
    private fun onMineAchievementsRefreshed(it: String) {
        LiveDataBus.instance
            .with("refreshMineAchievementsData", String::class.java)
            .postValue("")
        findNavControllerForFragment().navigateUp()
    }

    private fun onConfirmClick() {
        if (selectedGroups.isEmpty()) {
            ToastUtils.showToast("请选择跑团")
            return
        }
        showLoadingDialog()
        currentIndex = 1
        // Only the first group is sent here; the rest are sent from the Joined branch of
        // observeState, one per response.
        viewModel.joinGarmeTra(pkId, selectedGroups[0].id, selectedGroups[0].userId)
    }

    private fun observeState() {
        // 1. 加载状态
        // 只在 Lifecycle.State.STARTED 时收集，暂停时自动停止
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        UiState.LoadingState -> statusViewUtil.showLoading()
                        UiState.Hidden -> statusViewUtil.hideLoading()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    }
                    // Offsets are reset after every load state so the refresh header and footer
                    // return to rest whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is SearchRunGroupState.ListLoaded -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    val list = intent.list
                    runGroupAdapter.replaceItems(list)
                    // A null list keeps the list visible; only a non-null empty list swaps in the
                    // no-data view.
                    if (list != null && list.isEmpty()) {
                        // 列表为空：隐藏RefreshLayout，显示“暂无数据”
                        binding.smartRefresh.hideView()
                        binding.lineNoData.showView()
                    } else {
                        binding.smartRefresh.showView()
                        binding.lineNoData.hideView()
                    }
                }
                is SearchRunGroupState.Joined -> {
                    // Worked chain with three selected groups: confirm sends index 0 and sets
                    // currentIndex to 1. The first Joined sends index 1 and sets 2, and the second
                    // sends index 2 and sets 3. The third Joined finds 3 <= 3, hides the dialog
                    // and opens the success screen with its tip message.
                    if (selectedGroups.size <= currentIndex) {
                        dismissLoadingDialog()
                        val controller = findNavControllerForFragment()
                        val bundle = Bundle().apply { putString("tipMessage", "邀请成功") }
                        controller.navigateThrottled(
                            R.id.action_submitSuccessFragment, args = bundle
                        )
                        return@observeInFragment
                    }
                    viewModel.joinGarmeTra(
                        pkId,
                        selectedGroups[currentIndex].id,
                        selectedGroups[currentIndex].userId
                    )
                    // Incremented after the call is issued, so the next Joined compares the list
                    // size against the number of requests already sent.
                    currentIndex += 1
                }
            }
        }
    }

}
