/*
 * Shows a run group's activities in a refreshable list that supports swipe menus, with extra
 * controls for the group leader. Arguments written by newInstance are read back in
 * handleArguments. Those values decide who sees the submit button and the delete menu, and which
 * group id every view-model call uses. onLazyLoad and the refresh listeners go through loadData to
 * the view model. observeViewModel feeds results back two ways: a load-state flow drives
 * statusViewUtil, and actions replace the list or reload it after a delete. The state collector
 * needs statusViewUtil, which is assigned in initListener.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.rungroup.action.RunGroupAction
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RunGroupActivityItemAdapter
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupActivityItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity.vm.RunGroupActivityItemViewModel
import com.galrirel.recycleview.swipe.SwipeMenuItemClickListener
import com.galrirel.recycleview.swipe.SwipeMenuCreator
import com.galrirel.recycleview.swipe.SwipeMenuItem
import kotlinx.coroutines.launch
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ScreenUtil
import app.util.ToastUtils
import app.dialog.LoadingDialog
import dialog.MessageDialog

/**
 * The three flags below start at false or 0 and only change in handleArguments. This means any
 * listener or menu built before that call sees the defaults.
 */
class RunGroupActivityItemFragment : BaseLazyFragment<FragmentRunGroupActivityItemBinding>() {
    private val viewModel: RunGroupActivityItemViewModel by viewModels()
    private val adapter: RunGroupActivityItemAdapter by lazy { RunGroupActivityItemAdapter(mContext) }
    private var isRegimental = false // 是否是团长
    private var runGroupId = 0 // 跑团id
    private var isLeagueMember = false // 是否有跑团
    companion object {
        const val ARG_INFO_ENTITY = "arg_info_entity"
        const val GROUP_ID = "groupId"
        const val LEAGUE_MEMBER = "leagueMember"
        /**
         * A null groupId is stored as 0. Note that the leader flag travels under ARG_INFO_ENTITY,
         * so any reader must use that key rather than one matching the flag's name.
         */
        fun newInstance(isRegimental: Boolean, groupId: Int?, isLeagueMember: Boolean): RunGroupActivityItemFragment {
            val fragment = RunGroupActivityItemFragment()
            val args = Bundle().apply {
                putBoolean(ARG_INFO_ENTITY, isRegimental)
                putInt(GROUP_ID, groupId ?: 0)
                putBoolean(LEAGUE_MEMBER, isLeagueMember)
            }
            fragment.arguments = args
            return fragment
        }
    }
    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        isRegimental = args?.getBoolean(ARG_INFO_ENTITY, false) ?: false
        // getInt returns 0 when the key is missing, so a fragment created without newInstance
        // loads group 0.
        runGroupId = args?.getInt(GROUP_ID) ?: 0
        isLeagueMember = args?.getBoolean(LEAGUE_MEMBER) ?: false
    }
    override fun initData() {

    }
    override fun onLazyLoad() {
        loadData(true)
    }

    /**
     * A refresh (true) calls loadGroupActivities; false calls loadMoreActivities. Both use the
     * current runGroupId.
     */
    fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadGroupActivities(runGroupId)
        } else {
            viewModel.loadMoreActivities(runGroupId)
        }
    }

    /**
     * 创建控件
     */
    override fun initView() {

    }

    override fun initObserver() {
        binding.apply {
            smartRefresh.setOnRefreshListener {
                loadData(true)
            }
            smartRefresh.setOnLoadMoreListener {
                loadData(false)
            }
            smartRefresh.configureRefreshLayout()
        }
    }

    override fun initOther() {
        binding.btnSubmitActivity.setOnClickListener {
            // Only "normal" lets the leader continue. "waiting" produces the review message, and
            // every other value, including null, produces the rejected message.
            if (UserPrefs.runGroupStatus != "normal") {
                val status = if (UserPrefs.runGroupStatus == "waiting") "正在审核中" else "被驳回了"
                ToastUtils.showToast("跑团$status,无法发起活动")
            } else {
                // 发起活动
                val navController = findNavControllerForFragment()
                val bundle = Bundle()
                bundle.putInt("runGroupId", runGroupId)
                navController.navigateThrottled(R.id.action_releaseActivityFragment, bundle)
            }
        }
        // 进入活动详情点击item
        adapter.onItemClickListener = { _, position ->
            // 活动详情
            val navController = findNavControllerForFragment()
            val bundle = Bundle()
            bundle.putBoolean("isLeagueMember", isLeagueMember) // 是否有跑团
            bundle.putParcelable("runGroupActivityData", adapter.data[position])
            bundle.putInt("runGroupId",runGroupId)
            navController.navigateThrottled(R.id.action_clockRunDetailsFragment,bundle)
        }
        observeViewModel()
    }

    fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and restarts
            // collection on return, so the dialog is never touched while stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                    else -> {}
                }
                // This runs after every emitted state, including the ones the else branch ignores,
                // so the refresh layout is reset even for untracked states.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        // 观察数据返回
        viewModel.observeInFragment(this) {
            when (it) {
                is RunGroupAction.RunGroupActivityAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    adapter.setRunImage(viewModel.activityCover)
                    // replaceData replaces the whole list rather than appending to it. A null or
                    // empty response shows lineNoData; for example, a size of 0 gives VISIBLE.
                    adapter.replaceData(it.response)
                    binding.lineNoData.visibility = if ((it.response?.size ?: 0) > 0) View.GONE else View.VISIBLE
                }

                is RunGroupAction.DelGroupActivityAction -> {
                    ToastUtils.showToast("删除成功")
                    // After a delete the list is reloaded from the start instead of removing the
                    // row locally, so rows and positions come fresh from the server.
                    loadData(true)
                }

                else -> {}
            }
        }
    }

    override fun initListener() {
        if (!isRegimental) {
            // For non-leaders the button is hidden, so its click handler in initOther can only
            // fire for leaders.
            binding.btnSubmitActivity.hideView()
        }
        // This must be assigned before the state flow emits, because the collector calls
        // statusViewUtil directly.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        var creator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
            with(rightMenu) {
                // Only leaders get a delete item, so for everyone else swiping reveals an empty
                // menu and onItemMenuClickListener never fires.
                if (isRegimental) {
                    val deleteItem = SwipeMenuItem(mContext)
                    deleteItem.setText("删除")
                    deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.white)) // 文字颜色
                    // 60 dp is converted to pixels for the current screen density.
                    deleteItem.setWidth(ScreenUtil.dp2px(mContext, 60f)) // Item的宽度
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    deleteItem.setBackground(R.drawable.shape_message_delete_tip) // 背景
                    addMenuItem(deleteItem)
                }
            }
        }

        val onItemMenuClickListener = SwipeMenuItemClickListener { bridge ->
            // 先关闭菜单
            bridge.closeMenu()
            // The item is looked up when the menu is clicked, so the dialog keeps a reference to
            // that row even if the list is refreshed before the user confirms.
            val data = adapter.data[bridge.position] // 菜单在RecyclerView的Item中的Position。
            MessageDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("您确定要删除该活动吗？")
                .setListener(object : MessageDialog.OnListener {
                    // Only confirming sends the delete; dismissing the dialog does nothing.
                    override fun onConfirm(dialog: BaseDialog?) {
                        // 点击确定时执行的操作
                        viewModel.deleteGroupActivity(data.id)
                    }
                })
                .show()
        }
        binding.apply {
            recyclerView.apply {
                // 设置菜单创建器。
                setSwipeMenuCreator(creator)
                // 设置菜单Item点击监听。
                setSwipeMenuItemClickListener(onItemMenuClickListener)
                // The adapter is qualified with the fragment because, inside recyclerView.apply, a
                // bare adapter would resolve to RecyclerView's own adapter property.
                setupRecyclerView(LinearLayoutManager(mContext), this@RunGroupActivityItemFragment.adapter)
            }
        }
    }
}
