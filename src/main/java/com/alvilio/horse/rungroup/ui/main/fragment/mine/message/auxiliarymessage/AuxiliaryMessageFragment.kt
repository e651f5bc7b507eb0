/*
 * Shows a paged, pull-to-refresh list of auxiliary certification requests, where each request can
 * be approved, rejected or deleted. The refresh and load-more gestures go through refreshList,
 * which asks MessageViewModel to reload or to append. List results come back through
 * observeInFragment and replace the adapter's items. Approve, reject and the swipe-delete each
 * open a MessageDialog confirmation before the matching ViewModel call runs, and each success
 * shows a toast and reloads the whole list. Loading, error and toast states arrive on a separate
 * loadState flow and drive statusViewUtil.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.auxiliarymessage

import app.action2.AppAction
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrirel.recycleview.swipe.SwipeMenu
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.AuxiliaryMessageAdapter
import com.alvilio.horse.rungroup.databinding.FragmentAuxiliaryMessageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm.MessageViewModel
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import com.galrirel.recycleview.swipe.SwipeMenuBridge
import com.galrirel.recycleview.swipe.SwipeMenuItem
import app.util.ScreenUtil
import app.util.ToastUtils

/**
 * 描述：辅助消息页。
 * 展示辅助认证请求列表，支持侧滑删除、同意/拒绝，操作成功后刷新列表。
 */
class AuxiliaryMessageFragment : BaseFragment<FragmentAuxiliaryMessageBinding>() {
    /** 消息列表的adapter，通过ActionListener回调同意/拒绝点击事件 */
    private val adapter by lazy { AuxiliaryMessageAdapter(mContext) }
    /**
     * Shared by every request and result path on this page: list loading, status updates and
     * deletion.
     */
    private val viewModel: MessageViewModel by viewModels()
    /** 当前操作类型：1=拒绝，其他=同意，用于成功后Toast文案区分 */
    private var actionType = 1
    /**
     * 描述：SwipeMenuRecyclerView侧滑菜单创建器。
     * 给右侧菜单配置“删除”按钮及一个占位项。
     *
     * @param leftMenu 左侧菜单（未使用）
     * @param rightMenu 右侧菜单（删除菜单）
     * @param viewType item类型
     */
    private fun createSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        viewType: Int
    ) {
        rightMenu.setOrientation(1)
        /** 删除按钮，设置文案/颜色/背景/尺寸 */
        val deleteItem = SwipeMenuItem(mContext)
        deleteItem.setText("删除")
        deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        // Both menu items are 73dp wide; the delete item is 140dp tall and the spacer below it is
        // 8dp tall.
        deleteItem.setWidth(ScreenUtil.dp2px(mContext, 73f))
        deleteItem.setHeight(ScreenUtil.dp2px(mContext, 140f))
        deleteItem.setBackground(R.drawable.shape_message_delete_tip)
        deleteItem.setWeight(1)
        rightMenu.addMenuItem(deleteItem)
        /** 占位项 */
        val spaceItem: SwipeMenuItem = SwipeMenuItem(mContext)
        spaceItem.setWidth(ScreenUtil.dp2px(mContext, 73f))
        spaceItem.setHeight(ScreenUtil.dp2px(mContext, 8f))
        rightMenu.addMenuItem(spaceItem)
    }

    /**
     * 描述：删除确认弹框。
     * 点击“删除”后先关闭侧滑菜单，再展示二次确认，确认则调用ViewModel删除。
     *
     * @param closeable 用于获取被点击的位置并关闭侧滑菜单
     */
    private fun showDeleteConfirm(closeable: SwipeMenuBridge) {
        /**先关闭已展开的侧滑菜单 */
        closeable.closeMenu()
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要删除该请求吗？")
            .setListener(object : MessageDialog.OnListener {
                /** 确认删除：取出对应item并调用删除接口 */
                override fun onConfirm(dialog: BaseDialog?) {
                    // The position comes from the swipe bridge and is read only when the user
                    // confirms, then used as an index into the adapter's current items.
                    val position: Int = closeable.getPosition()
                    val data = adapter.items.get(position)
                    viewModel.deleteCerTwoMessage(data.id)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }
            }).show()
    }

    /**
     * 描述：统一刷新/加载入口。
     * 下拉时 isRefresh=true 重新加载列表；上拉时 false 加载下一页。
     */
    private fun refreshList(isRefresh: Boolean) {
        // Pull-to-refresh and successful actions pass true, which reloads the list; the load-more
        // gesture passes false, which appends.
        if (isRefresh) {
            viewModel.refreshCerTwoMessages()
        } else {
            viewModel.appendCerTwoMessages()
        }
    }

    /**
     * 描述：观察ViewModel数据。
     * 1. 监听加载状态，驱动statusViewUtil及刷新控件；
     * 2. 监听列表结果及同意/拒绝、删除结果。
     */
    private fun observeData() {
        /** 监听加载状态，驱动statusViewUtil及刷新控件 */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED, so statusViewUtil is only
            // driven while the page is visible.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.Hidden -> statusViewUtil.hide()
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    }
                    // This runs after every state, errors included, so the refresh header and
                    // footer offsets are always reset.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        /** 监听列表结果，回调结束刷新并填充adapter*/
        viewModel.observeInFragment(this) { result ->
            when (result) {
                is AppAction.UserCertTwoListAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // Every list result is handed to replaceItems, whether it came from a refresh
                    // or from a load-more.
                    adapter.replaceItems(result.response)
                }
                is AppAction.UpdateUserCertTwoStatusAction -> {
                    // actionType holds the status of the last confirmed action and starts at 1.
                    // For example, after a reject with status 1 the toast reads 拒绝, and any other
                    // status reads 同意.
                    ToastUtils.showToast("您已${if (actionType == 1) "拒绝" else "同意"}该请求")
                    refreshList(true)
                }
                is AppAction.DelCertTwoStatusAction -> {
                    ToastUtils.showToast("您已删除该请求")
                    refreshList(true)
                }
                else -> {}
            }
        }
    }

    override fun initOther() {
        adapter.listener = object : AuxiliaryMessageAdapter.ActionListener {
            override fun onAction(position: Int, status: Int) {
                // Status 1 means reject and sends "nopass". Any other status means approve and
                // sends "pass".
                val isReject = status == 1
                MessageDialog.Builder(adapter.getContext())
                    .setTitle("提示")
                    .setMessage("您确定要${if (isReject) "拒绝" else "同意"}该辅助认证请求吗？")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // actionType is stored before the request is sent, so the result
                            // handler in observeData can pick the matching toast text.
                            actionType = status
                            // The item is looked up by the position the adapter reported when the
                            // button was tapped.
                            val bean = adapter.items.get(position)
                            viewModel.updateCerTwoStatus(bean.id, if (isReject) "nopass" else "pass")
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                            super.onCancel(dialog)
                        }

                    }).show()
            }

        }
        // This registers the load-state collector and the result observer for the page.
        observeData()
    }

    override fun initView() {
        initTitleBar()
        // 0 is a fully transparent color, so the title bar takes on the background behind it.
        toolbar.setBackgroundColor(0)
        titleBar_title_tv.text = "辅助消息"

    }

    override fun initData() {}
    override fun initListener() {
        // The status helper wraps the refresh layout. The loadState collector calls it for every
        // state.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            createSwipeMenu(leftMenu, rightMenu, viewType)
        }
        binding.recyclerView.setSwipeMenuItemClickListener { menuBridge ->
            showDeleteConfirm(menuBridge)
        }
        /** 初始化RecyclerView：线性布局+设置适配器 */
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        /** 下拉刷新/以及上拉加载 */
        binding.smartRefresh.setOnRefreshListener { refreshList(true) }
        // This reaches the ViewModel's append call through refreshList(false).
        binding.smartRefresh.setOnLoadMoreListener { refreshList(false) }
        // The refresh layout is configured after both listeners are attached.
        binding.smartRefresh.configureRefreshLayout()
    }

    /**
     * This starts the first load. Its result reaches the adapter through the observer that
     * observeData registered.
     */
    override fun initObserver() {
        /** 拉取第一页数据 */
        refreshList(true)
    }
}
