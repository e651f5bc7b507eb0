/*
 * Shows a run group's activity messages (requests) in a refreshable list where each entry can be
 * rejected, approved or deleted. Pull-to-refresh, load-more and the swipe and row actions all call
 * into MessageViewModel. Its loadState flow drives the loading, error, toast and content views
 * through statusViewUtil, and its action callbacks either fill the list or trigger a reload. An
 * approve or reject choice is stored in replyType before the request is sent, so the success toast
 * can name it later.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.activitymessage

import app.action2.AppAction
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.ActivityMessageAdapter
import com.alvilio.horse.rungroup.databinding.FragmentActivityMessageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm.MessageViewModel
import dialog.MessageDialog
import com.galrirel.recycleview.swipe.SwipeMenuItem
import kotlinx.coroutines.launch
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.util.ScreenUtil
import app.util.ToastUtils

/**
 * @Description:
 * 跑团动态 —— 展示申请消息，可同意、拒绝或删除。
 */
class ActivityMessageFragment :
    BaseFragment<FragmentActivityMessageBinding>() {
    /**
     * Created on first access and shared by the swipe delete handler, the row action dialogs and
     * the list callback.
     */
    private val adapter by lazy { ActivityMessageAdapter(mContext) }

    private val viewModel: MessageViewModel by viewModels()
    /**
     * Last confirmed row action: 1 means reject and any other value means approve; it is read only
     * when the update result arrives, to word the toast.
     */
    private var replyType: Int = 1

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "跑团动态"
    }

    override fun initListener() {
        // Wraps smartRefresh so the loadState collector in observeData can switch it between
        // loading, error and content views.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        with(binding) {
            // Every row gets two right-side menu items: a 73×140 dp white-text delete button, then
            // a 73×8 dp item with no text or background.
            recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, position ->
                rightMenu.setOrientation(1)
                val deleteItem = SwipeMenuItem(mContext)
                    .apply {
                        setText("删除")
                        setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        setWidth(
                            ScreenUtil.dp2px(
                                mContext,
                                73f
                            )
                        )
                        setHeight(
                            ScreenUtil.dp2px(
                                mContext,
                                140f
                            )
                        )
                        setBackground(R.drawable.shape_message_delete_tip)
                        setWeight(1)
                    }
                rightMenu.addMenuItem(deleteItem)
                val tipItem = SwipeMenuItem(mContext)
                    .apply {
                        setWidth(
                            ScreenUtil.dp2px(
                                mContext,
                                73f
                            )
                        )
                        setHeight(
                            ScreenUtil.dp2px(
                                mContext,
                                8f
                            )
                        )
                    }
                rightMenu.addMenuItem(tipItem)

            }
            // The menu closes at once, but the row id is looked up by the swiped position only
            // when the user confirms, and only then is deletion requested.
            recyclerView.setSwipeMenuItemClickListener {
                it.closeMenu()
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .showMessage("您确定要删除该邀请吗？")
                    .setListener(object : MessageDialog.DialogListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            val position = it.position
                            val data = adapter.items[position]
                            viewModel.deleteActionMessage(data.id)
                        }
                    }).show()
            }
            recyclerView.setupRecyclerView(
                LinearLayoutManager(mContext),
                adapter
            )
            // Refresh requests the list from the start; load-more passes false so the view model
            // appends instead.
            smartRefresh.setOnRefreshListener {
                loadMessages()
            }
            smartRefresh.setOnLoadMoreListener {
                loadMessages(false)
            }
            smartRefresh.configureRefreshLayout()
        }
    }

    override fun initObserver() {
        loadMessages()
    }

    override fun initData() {
    }

    override fun initOther() {
        adapter.setActivityActionListener(object : ActivityMessageAdapter.ActivityActionListener {
            override fun onAction(position: Int, type: Int) {
                // The prompt is built from the type and the item's tipsType, e.g. type 1 on an
                // add_run_group item asks about rejecting the join request, while type 2 on any
                // other item asks about approving the request.
                MessageDialog.Builder(adapter.getContext())
                    .setTitle("提示")
                    .showMessage("您确定要${if (type == 1) "拒绝" else "同意"}${if (adapter.items[position].tipsType == "add_run_group") "加入该跑团申请吗?" else "该请求吗？"}")
                    .setListener(object : MessageDialog.DialogListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Saved before the call so the UpdateUserActionStatusAction toast can
                            // match this choice; type 1 sends status "hidden" and any other type
                            // sends "normal".
                            replyType = type
                            viewModel.updateActionStatus(
                                adapter.items[position].id,
                                if (type == 1) "hidden" else "normal"
                            )
                        }
                    }).show()
            }
        })
        observeData()
    }

    /**
     * The default is a refresh, which the swipe, row action and success callbacks rely on; only
     * load-more passes false, and both paths pass null to the view model.
     */
    private fun loadMessages(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.refreshActionMessages(null)
        } else {
            viewModel.appendActionMessages(null)
        }
    }

    private fun observeData() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts it on
        // return, so the views are touched only while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { loadState ->
                    when (loadState) {
                        is UiState.Error -> {
                            statusViewUtil.showError(loadState.messageText)
                        }
                        is UiState.Loading -> {
                            statusViewUtil.setLoading(loadState.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(loadState.messageText)
                        }
                        UiState.Hidden -> statusViewUtil.showContent()
                        UiState.LoadingState -> statusViewUtil.showLoading()
                    }
                    // Runs after every state so the refresh header and footer are reset whatever
                    // state arrived.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) { appAction ->
            when (appAction) {
                is AppAction.UserActionsListAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The adapter's items are replaced with the response, not appended to.
                    adapter.replaceItems(appAction.response)
                }
                is AppAction.UpdateUserActionStatusAction -> {
                    ToastUtils.showToast("您已${if (replyType == 1) "拒绝" else "同意"}该请求")
                    // After a successful approve or reject the list reloads from the start to show
                    // the new status; a delete does the same below.
                    loadMessages()
                }
                is AppAction.DelUserAction -> {
                    ToastUtils.showToast("您已删除该邀请")
                    loadMessages()
                }
                else -> {}
            }
        }
    }
}
