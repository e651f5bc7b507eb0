/*
 * Shows a run group's members in a pull-to-refresh list. The arguments supply the regimental flag
 * and the group id, and every load and navigation below uses them. Lazy load, pull-to-refresh and
 * the "refreshMyRunGroupUser" bus event all reload the first page, and load-more asks the view
 * model for the next one. The view model's load-state flow drives the LoadingDialog. Each
 * JoinRunGroupAction it emits replaces the adapter's items, with the entries whose group userId
 * matches their user id placed first.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members

import rungroup.action.RunGroupAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RunGroupMembersItemAdapter
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupMembersItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.vm.RunGroupMembersItemViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled

/**
 * 成员
 */

class RunGroupMembersItemFragment : BaseLazyFragment<FragmentRunGroupMembersItemBinding>() {
    companion object {
        const val ARG_INFO_ENTITY: String = "arg_info_entity"
        const val GROUP_ID_KEY: String = "groupId"
        /**
         * A null groupId is stored as 0, so newInstance(false, null) gives a fragment that loads
         * group 0 with the manage controls hidden.
         */
        fun newInstance(
            isRegimental: Boolean, groupId: Int?
        ): RunGroupMembersItemFragment {
            val fragment = RunGroupMembersItemFragment()
            val args = Bundle()
            args.putBoolean(ARG_INFO_ENTITY, isRegimental)
            args.putInt(GROUP_ID_KEY, (groupId ?: 0))
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * This is lazy so mContext is only read on first use, which is when initListener attaches the
     * adapter to the RecyclerView.
     */
    private val adapter by lazy {
        RunGroupMembersItemAdapter(mContext)
    }

    /**
     * Scoped to this fragment, so the view model and its paging state outlive view recreation but
     * not the fragment.
     */
    private val viewModel: RunGroupMembersItemViewModel by viewModels()
    private var isRegimental = false

    // 分组ID
    private var groupId: Int = 0


    override fun initView() {
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // The flag is stored under ARG_INFO_ENTITY, and a null bundle or missing key gives false.
        isRegimental = bundle?.getBoolean(ARG_INFO_ENTITY, false) ?: false
        // getInt returns 0 for a missing key, and a null bundle also yields 0.
        groupId = bundle?.getInt(GROUP_ID_KEY) ?: 0
    }

    /**
     * 处理跳转逻辑
     */
    private fun navigateToManage(view: View) {
        // 1. 直接根据Fragment查找NavController
        val navController = findNavControllerForFragment()

        // 2. 准备参数
        val bundle = Bundle().apply {
            // The manage screen reads the flag under the literal "isRegimental" key, not
            // ARG_INFO_ENTITY.
            putInt(GROUP_ID_KEY, groupId)
            putBoolean("isRegimental", isRegimental)
        }

        // 3. 执行导航
        navController.navigateThrottled(
            actionId = R.id.action_membersManageFragment,
            args = bundle
        )
    }

    private fun navigateToApplyJoin(view: View) {
        // 1. 直接根据Fragment查找NavController
        val navController = findNavControllerForFragment()

        // 2. 准备参数
        val bundle = Bundle().apply {
            // The literal "groupId" has the same value as GROUP_ID_KEY.
            putInt("groupId", groupId)
        }

        // 3. 执行导航
        navController.navigateThrottled(
            actionId = R.id.action_applyJoinFragment,
            args = bundle
        )
    }


    override fun initData() {
    }


    /**
     * 加载数据
     */
    private fun loadMembers(isRefresh: Boolean = true) {
        // A refresh requests the first page again, and false requests the following page for
        // load-more.
        if (isRefresh) {
            viewModel.refreshRunGroupUsers(groupId)
        } else {
            viewModel.loadRunGroupMembers(groupId)
        }
    }

    override fun initListener() {
        // Non-regimental users lose the manage entry: tvMemberManage turns invisible but keeps its
        // layout space, while btnSubmitActivity is hidden.
        if (!isRegimental) {
            binding.tvMemberManage.makeInvisible()
            binding.btnSubmitActivity.hideView()
        }

        // statusViewUtil must be assigned before observeState's collector receives a state,
        // because every state is routed through it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(
            layout = LinearLayoutManager(mContext), mAdapter = adapter
        )
        binding.smartRefresh.apply {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
            configureRefreshLayout()
        }
    }

    /**
     * 刷新数据
     */
    private fun onRefreshEvent(event: String?) {
        // The event payload is ignored, so any post on the bus key reloads the first page.
        loadMembers()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadMembers()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMembers(false)
    }

    override fun initOther() {
        binding.tvMemberManage.setOnClickListener { view ->
            navigateToManage(view)
        }
        binding.tvToCheck.setOnClickListener { view ->
            navigateToApplyJoin(view)
        }

        // Tapping another user opens their home page, and tapping the current user opens the
        // personal home page. Both routes pass the same user parcelable under "userInfo".
        adapter.onItemClickListener = { _: View, position: Int ->
            if (adapter.items[position].userId != UserPrefs.userIdProvider.invoke()) {
                val navController = findNavControllerForFragment()
                val bundle = Bundle().apply {
                    putParcelable("userInfo", adapter.items[position].user)
                }
                navController.navigateThrottled(
                    actionId = R.id.action_hisHomePageFragment,
                    args = bundle
                )
            } else {
                val navController = findNavControllerForFragment()
                val bundle = Bundle().apply {
                    putParcelable("userInfo", adapter.items[position].user)
                }
                navController.navigateThrottled(
                    actionId = R.id.action_personalHomePageFragment,
                    args = bundle
                )
            }
        }
        // 统一观察所有状态
        observeState()
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed.
        LiveDataBus.instance.with("refreshMyRunGroupUser", String::class.java)
            .observe(viewLifecycleOwner) { event ->
                onRefreshEvent(event)
            }
    }

    override fun initObserver() {
    }

    /**
     * The first page is loaded here on lazy load, not in initData.
     */
    override fun onLazyLoad() {
        loadMembers()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, and it restarts
            // collection when the view returns to that state.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                    uiState ->
                when (uiState) {
                    // 1. 处理错误状态（UiState.Error）
                    is UiState.Error -> {
                        statusViewUtil.showError(uiState.messageText)
                    }

                    // 2. 处理 Loading 状态（UiState.LoadingState）
                    is UiState.LoadingState -> statusViewUtil.showLoadingView()

                    // 3. 处理加载中（UiState.Loading）
                    is UiState.Loading -> statusViewUtil.showLoading(uiState.showFlag)

                    // 4. 处理 Toast（UiState.ShowToast）
                    is UiState.ShowToast -> statusViewUtil.showToast(uiState.messageText)

                    // 5. 处理隐藏（UiState.Hidden）
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // The refresh layout's header and footer offsets are reset after every state, so a
                // pull or load-more gesture does not stay stuck open when loading fails or
                // finishes.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                /** 加入**/
                is RunGroupAction.JoinRunGroupAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The count text comes from the view model's total, not from the size of this
                    // page.
                    binding.tvMemberCount.text = "共${viewModel.total}人"
                    // partition yields a pair of lists, and toList().flatten() joins the matching
                    // list before the others while each keeps its order. For example, [A, B, C]
                    // where only B has group.userId == user.id becomes [B, A, C]. A null list
                    // passes null to replaceItems.
                    adapter.replaceItems(intent.runGroupUsersValue?.partition {
                        it.group?.userId == it.user?.id
                    }?.toList()?.flatten())

                    // 是否显示无数据
                    binding.lineNoData.visibility = if ((intent.runGroupUsersValue?.size
                            ?: 0) > 0
                    ) View.GONE else View.VISIBLE
                }

                else -> {}
            }
        }
    }
}
