/*
 * Shows the system-notice list in a swipeable list with pull-to-refresh and load-more, and lets
 * the user open, delete or mark notices read. User actions only call MessageViewModel methods, and
 * results come back two ways. The loadState flow drives statusViewUtil for loading, error, toast
 * and hidden states. One-off AppAction events from observeInFragment replace the adapter items,
 * show toasts or reload the list. statusViewUtil is assigned in initListener, and the loadState
 * collector calls it on each state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.sysmessage

import app.action2.AppAction
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrirel.recycleview.swipe.SwipeMenuRecyclerView
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SysMessageAdapter
import com.alvilio.horse.rungroup.databinding.FragmentSysMessageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm.MessageViewModel
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import com.galrirel.recycleview.swipe.SwipeMenuBridge
import com.galrirel.recycleview.swipe.SwipeMenuItem
import com.galrirel.recycleview.swipe.SwipeMenuItemClickListener
import app.util.ScreenUtil
import app.util.ToastUtils

/**
 * 系统消息
 * */
class SysMessageFragment : BaseFragment<FragmentSysMessageBinding>() {
    /**
     * Built lazily, so the adapter is created from mContext the first time initOther or
     * initListener touches it.
     */
    private val adapter: SysMessageAdapter by lazy { SysMessageAdapter(mContext) }
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment does.
     */
    private val viewModel: MessageViewModel by viewModels()
    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "系统消息"
        setMoreRightIcon(0)
        titleBar_more_tv.text="一键已读"
        // Marks all notices read; the only reaction is the toast on
        // OneClickReadSystemNoticeAction, and the list is not reloaded here.
        titleBar_more_tv.setOnClickListener {
            viewModel.markSystemNoticesRead()
        }
    }

    override fun initOther() {
        // Opening a notice first calls markSystemNoticeRead with its id, then shows the notice in
        // LoadWebViewActivity.
        adapter.onItemClickListener = { _, position ->
            viewModel.markSystemNoticeRead(adapter.items[position].id)
//        跳转消息详情
            val intent = Intent(mContext, LoadWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("webUrl", adapter.items[position].notice.content)
            bundle.putInt("isUrl", 1)
            bundle.putString("titleName", adapter.items[position].notice.title ?: "详情")
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The item click handler is set before observation starts, and both are wired here rather
        // than in initListener.
        observeViewModel()
    }

    override fun initListener() {

        // Wraps smartRefresh so loading, error and empty states are drawn over the refresh layout.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        initSwipeRecyclerView(binding.recyclerView)
        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext), adapter
        )
        binding.smartRefresh.run {
            // A pull-down passes true, which calls refreshSystemNotices; a pull-up passes false,
            // which calls loadSystemNotices.
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
            configureRefreshLayout()
        }
    }

    override fun initData() {

    }

    override fun initObserver() {
        //请求系统消息列表
        loadData(true)
    }


    /**
     * Builds a right swipe menu per row and routes a menu click through a confirmation dialog to
     * deleteSystemNotice.
     */
    private fun initSwipeRecyclerView(recyclerView: SwipeMenuRecyclerView) {
        //滑动菜单创建监听器。
        recyclerView.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
            val width = ScreenUtil.dp2px(mContext, 78F)
            // Vertical orientation stacks the items: the 78 dp delete button above a 10 dp blank
            // item.
            swipeRightMenu.setOrientation(LinearLayout.VERTICAL)
            // 添加一个按钮到右侧菜单。
            val deleteItem = SwipeMenuItem(mContext)
            deleteItem.setText("删除")
            deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            deleteItem.setWidth(width) // 菜单宽度
            deleteItem.setHeight(ScreenUtil.dp2px(mContext, 78F))
            deleteItem.setBackground(R.drawable.shape_message_delete_tip) // 按钮背景。
            swipeRightMenu.addMenuItem(deleteItem)
            // Has no text or background, so it only adds 10 dp of space below the delete button.
            val closeItem = SwipeMenuItem(mContext)
            closeItem.setWidth(width)
            closeItem.setHeight(ScreenUtil.dp2px(mContext, 10F)) // 高度
            swipeRightMenu.addMenuItem(closeItem)
        }
        recyclerView.setSwipeMenuItemClickListener(object :
            SwipeMenuItemClickListener {
            // Either menu item reaches this handler and gets the same dialog, and the menu is
            // closed before the dialog opens.
            override fun onItemClick(menuBridge: SwipeMenuBridge) {
                menuBridge.closeMenu()
                // 关闭菜单，显示确认弹窗。
                MessageDialog.Builder(requireActivity()).setTitle("提示").setMessage("您确定要删除该消息吗？")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // The position is read only when the user confirms, and the id is then
                            // looked up in the adapter's current items.
                            val mPosition = menuBridge.getPosition()
                            viewModel.deleteSystemNotice(adapter.items[mPosition].id)
                        }
                    }).show()
            }
        })
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects loadState only while the view is at least STARTED and
        // starts collecting again when it returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // The refresh offsets are reset after every state, so the header and footer settle
                // whether loading succeeded or failed.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

        // Unlike loadState, these actions carry results: the list data, delete success and
        // one-click-read success.
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is AppAction.SystemNoticeDetailAction -> {
                    // Replaces the whole list with action.response, both for a refresh and for a
                    // load-more.
                    adapter.replaceItems(action.response)
                    binding.smartRefresh.resetRefreshOffsets()
                }

                is AppAction.DeleteSystemNoticeAction -> {
                    ToastUtils.showToast("删除成功")
                    // After a delete, the list reloads from the refresh path instead of removing
                    // the row locally.
                    loadData(true)
                }

                is AppAction.OneClickReadSystemNoticeAction -> {
                    ToastUtils.showToast("操作成功")
                }

                else -> {}
            }
        }
    }

    /**
     * Maps the refresh flag to the view model call: true reloads via refreshSystemNotices, false
     * loads more via loadSystemNotices.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            viewModel.refreshSystemNotices()
        } else {
            viewModel.loadSystemNotices()
        }
    }


}
