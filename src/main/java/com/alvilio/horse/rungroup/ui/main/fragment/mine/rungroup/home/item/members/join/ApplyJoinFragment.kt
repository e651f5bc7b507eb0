package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.join

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.util.ScreenUtil
import app.util.ToastUtils
import kotlinx.coroutines.launch
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.ApplyJoinAdapter
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.alvilio.horse.rungroup.databinding.FragmentApplyJoinBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.vm.RunGroupMembersItemViewModel
import com.galrirel.recycleview.swipe.SwipeMenu
import com.galrirel.recycleview.swipe.SwipeMenuBridge
import com.galrirel.recycleview.swipe.SwipeMenuItem
import rungroup.action.RunGroupAction
import dialog.MessageDialog

class ApplyJoinFragment : BaseFragment<FragmentApplyJoinBinding>() {
    private var groupId: Int = 0
    private val adapter by lazy { ApplyJoinAdapter(mContext) }

    private val viewModel: RunGroupMembersItemViewModel by viewModels()
    /**
     * Holds the last confirmed audit choice, because the result event does not carry it. A value
     * of 1 means reject; any other value means approve. The default is 1.
     */
    private var auditAction: Int = 1
    override fun initOther() {
        adapter.listener = (object : ApplyJoinAdapter.ApplyActionListener {
            override fun onAction(position: Int, auditPlay: Int) {
                MessageDialog.Builder(adapter.mContext)
                    .setTitle("提示")
                    .setMessage("您确定要${if (auditPlay == 1) "拒绝" else "同意"}该人员加入跑团吗？")
                    .setListener(object : MessageDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // This is set before the request is sent, so the toast and the bus
                            // post read the same choice when the result arrives.
                            auditAction = auditPlay
                            //获取存储的消息
                            val storedMessage = adapter.items[position] as UserActionsMessageData
                            // An auditPlay of 1 sends "hidden" (reject). Any other value sends
                            // "normal" (approve).
                            viewModel.answerJoinRequest(
                                storedMessage.id,
                                if (auditPlay == 1) "hidden" else "normal"
                            )
                        }
                    }).show()
            }
        })
        observeState()
    }

    private fun loadMembers(refresh: Boolean = true) {
        // A refresh reloads from the start. The false path requests the next page for the same
        // groupId.
        if (refresh)
            viewModel.loadActionMessages(groupId)
        else
            viewModel.loadMoreActionMessages(groupId)
    }

    private fun observeState() {
        // 监听加载状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so binding and statusViewUtil are only touched
            // while the view is visible.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                    }
                    // This runs after every state, including errors, so the refresh layout is
                    // reset whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { event ->
            when (event) {
                is RunGroupAction.AddGroupActionsAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The whole list is replaced with the event's items, not appended to.
                    adapter.replaceItems(event.userActionsValue)
                }
                is RunGroupAction.ExitRunGroupUserAction->{
                    ToastUtils.showToast("您已${if (auditAction == 1) "拒绝" else "同意"}该人员加入跑团")
                    // The list is reloaded so the request that was just handled is no longer
                    // shown.
                    loadMembers()
                    // Only an approval posts refreshMyRunGroupUser, so listeners refresh member
                    // lists only when a member was added.
                    if(auditAction!=1){
                        LiveDataBus.instance.with("refreshMyRunGroupUser", String::class.java)
                            .postValue("")
                    }
                }
                is RunGroupAction.DelRunGroupUserAction->{
                    ToastUtils.showToast("您已删除该邀请")
                    loadMembers()
                }
                else -> Unit
            }
        }
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "申请列表"
    }

    override fun initData() {
    }

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // A missing bundle or key leaves groupId at 0.
        groupId = arguments?.getInt("groupId") ?: 0
    }

    override fun initObserver() {
    }

    override fun initListener() {
        // observeState writes to statusViewUtil, so it must be assigned before the first state is
        // collected.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        // Each row gets a 73dp-wide menu: a 140dp delete button, then an 8dp spacer item.
        binding.recyclerView.setSwipeMenuCreator { _, swipeRightMenu: SwipeMenu, _ ->
            swipeRightMenu.setOrientation(1)
            // 创建删除Item。
            val deleteItem = SwipeMenuItem(mContext).apply {
                setText("删除")
                setTextColor(ContextCompat.getColor(mContext, R.color.white))
                setWidth(ScreenUtil.dp2px(mContext, 73f))
                setHeight(ScreenUtil.dp2px(mContext, 140f))
                setBackground(R.drawable.shape_message_delete_tip)
                gravity = Gravity.CENTER_HORIZONTAL
            }
            swipeRightMenu.addMenuItem(deleteItem)
            val spaceItem = SwipeMenuItem(mContext).apply {
                setWidth(ScreenUtil.dp2px(mContext, 73f))
                setHeight(ScreenUtil.dp2px(mContext, 8f))
            }
            swipeRightMenu.addMenuItem(spaceItem)
        }
        // 菜单的点击
        binding.recyclerView.setSwipeMenuItemClickListener { menuBridge: SwipeMenuBridge ->
            // 先关闭菜单
            menuBridge.closeMenu()
            // The stored message is read when the menu is tapped, not when the user confirms.
            val storedMessage = adapter.items[menuBridge.getPosition()] as UserActionsMessageData
            MessageDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("您确定要删除该请求吗？")
                .setListener(object : MessageDialog.Listener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // The request is deleted by its stored message id. The list is then
                        // reloaded when DelRunGroupUserAction arrives.
                        viewModel.deleteJoinRequest(storedMessage.id)
                    }
                }).show()
        }
        // 绑定列表和adapter
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        //1.绑定下拉刷新事件
        binding.smartRefresh.setOnRefreshListener {
            loadMembers()
        }
        //2、加载更多
        binding.smartRefresh.setOnLoadMoreListener {
            loadMembers(false)
        }
        //3、配置刷新控件
        binding.smartRefresh.configureRefreshLayout()
        //4.加载数据
        binding.smartRefresh.autoRefresh()
    }
}
