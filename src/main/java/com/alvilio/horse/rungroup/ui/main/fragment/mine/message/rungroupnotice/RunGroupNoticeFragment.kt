/*
 * Shows the run group's notices in a swipeable list, with pull-to-refresh, load-more and a
 * title-bar action that marks every tip read. Requests go out through requestNotices to
 * MessageViewModel. Results come back two ways. A load-state flow drives the status view helper,
 * and one-shot AppActions fill the adapter or show toasts. Deleting runs from the swipe menu,
 * through a confirm dialog and deleteTip, then reloads the first page. The status view helper is
 * assigned in initListener and used by the load-state collector.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.rungroupnotice

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.AppAction
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import dialog.MessageDialog
import app.util.ScreenUtil
import app.util.ToastUtils
import com.galrirel.recycleview.swipe.SwipeMenuCreator
import com.galrirel.recycleview.swipe.SwipeMenuItemClickListener
import com.galrirel.recycleview.swipe.SwipeMenuItem
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RunGroupNoticeAdapter
import com.alvilio.horse.rungroup.bean.response.UserTipsData
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupNoticeBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm.MessageViewModel
import kotlinx.coroutines.launch

@Suppress("DEPRECATION", "unused")
class RunGroupNoticeFragment : BaseFragment<FragmentRunGroupNoticeBinding>() {

    /**
     * The click handler, the swipe-delete handler and the list action all share this adapter, and
     * each casts its items to UserTipsData by position.
     */
    private val adapter by lazy { RunGroupNoticeAdapter(mContext) }
    private val messageViewModel by viewModels<MessageViewModel>()

    private fun observeViewModel() {
        // Mirror the view model's load state onto the status view while the fragment's view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it is
            // started again, so the status view is only touched while visible.
            messageViewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.ShowToast -> statusViewUtil.showMessage(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hideStatus()
                    }
                    // This runs after every state as well as when a list arrives, so the refresh
                    // layout is reset however a request ends.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        // One-shot results arrive here, apart from the continuous load state above.
        messageViewModel.observeInFragment(this) { action ->
            when (action) {
                is AppAction.UserTipsDataListAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The response replaces the adapter's whole item list.
                    adapter.replaceItems(action.response)
                }
                is AppAction.DelUserTipsAction -> {
                    ToastUtils.showToast("删除成功")
                    // After a delete, the list reloads from the first page so it matches the
                    // server.
                    requestNotices()
                }
                is AppAction.OneClickReadSystemNoticeAction -> {
                    // One-click read only shows a toast, and the list is not reloaded here.
                    ToastUtils.showToast("操作成功")
                }
                else -> {
                }
            }
        }
    }

    override fun initOther() {
        // A tap marks that tip read, then opens LoadWebViewActivity with the item's content as
        // "webUrl" and isUrl set to 1.
        adapter.onItemClickListener = { _, position ->
            messageViewModel.markTipRead((adapter.items[position] as UserTipsData).id)
            val intent = Intent(mContext, LoadWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(
                "webUrl",
                (this.adapter.items[position] as UserTipsData).content
            )
            bundle.putInt("isUrl", 1)
            bundle.putString("titleName", "跑团通知")
            intent.putExtras(bundle)
            startActivity(intent)
        }
        observeViewModel()
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "跑团通知"
        setMoreRightIcon(0)
        titleBar_more_tv.text = "一键已读"
        // The result comes back as OneClickReadSystemNoticeAction.
        titleBar_more_tv.setOnClickListener { messageViewModel.markTipsRead() }
    }

    override fun initData() {
    }

    override fun initListener() {
        // This must be assigned before the load-state collector receives a state, because that
        // collector calls it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        // Each row's right menu gets a 78×78 dp delete item, then a 78×10 dp item with no text.
        val creator = SwipeMenuCreator { _, rightMenu, _ ->
            rightMenu.setOrientation(1)
            var item = SwipeMenuItem(mContext).apply {
                setText("删除")
                setTextColor(ContextCompat.getColor(mContext, R.color.white))
                setWidth(ScreenUtil.dp2px(mContext, 78f))
                setHeight(ScreenUtil.dp2px(mContext, 78f))
                setBackground(R.drawable.shape_message_delete_tip)
            }
            rightMenu.addMenuItem(item)
            // Spacer item below the delete button
            item = SwipeMenuItem(mContext).apply {
                setWidth(ScreenUtil.dp2px(mContext, 78f))
                setHeight(ScreenUtil.dp2px(mContext, 10f))
            }
            rightMenu.addMenuItem(item)
        }

        // The menu closes first, and nothing is deleted unless the dialog is confirmed.
        val itemClickListener = SwipeMenuItemClickListener { menuBridge ->
            menuBridge.closeMenu()
            MessageDialog.DialogBuilder(requireActivity())
                .setTitle("提示")
                .setMessage("您确定要删除该消息吗？")
                .setClickListener(object : MessageDialog.DialogClickListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // The position is read when the user confirms, from the menu bridge of the
                        // swiped row.
                        val position = menuBridge.position
                        val data = adapter.items[position] as UserTipsData
                        messageViewModel.deleteTip(data.id)
                    }
                }).show()
        }

        binding.recyclerView.run {
            // The swipe creator and listener are set before setupRecyclerView attaches the
            // adapter.
            setSwipeMenuCreator(creator)
            setSwipeMenuItemClickListener(itemClickListener)
        }
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)

        binding.smartRefresh.run {
            // Refresh reloads from the start, and load-more goes to appendTips.
            setOnRefreshListener { requestNotices() }
            setOnLoadMoreListener { requestNotices(false) }
            configureRefreshLayout()
        }
    }

    /**
     * With no argument this refreshes; false appends. Both pass null to the view model.
     */
    fun requestNotices(isRefresh: Boolean = true) {
        if (isRefresh) {
            messageViewModel.refreshTips(null)
        } else {
            messageViewModel.appendTips(null)
        }
    }

    override fun initObserver() {
        // This first load starts once observers are set up.
        requestNotices()
    }
}
