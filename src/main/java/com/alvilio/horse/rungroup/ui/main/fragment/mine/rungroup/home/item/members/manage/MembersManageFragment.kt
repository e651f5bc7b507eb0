/*
 * Shows a run group's members in a refreshable list, opens a member's home page when one is
 * tapped, and asks for confirmation before removing a member. The arguments set groupId and
 * isRegimental, which feed the adapter and every load request. Pull-to-refresh, load-more and a
 * completed removal all go through loadMembers to the view model. The view model's loadState flow
 * drives the loading overlay, and its action results refill the adapter with the current user
 * placed first.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.manage

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import rungroup.action.RunGroupAction
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MembersManageAdapter
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.FragmentMembersManageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.vm.RunGroupMembersItemViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.dialog.LoadingDialog
import app.util.ToastUtils

class MembersManageFragment : BaseFragment<FragmentMembersManageBinding>() {

    /**
     * Lazy, so it takes isRegimental as it stands on first access, which happens in initListener;
     * handleArguments must have set it by then, or the adapter keeps false.
     */
    private val adapter by lazy { MembersManageAdapter(mContext, isRegimental) }

    private var groupId = 0

    private var isRegimental = false

    private val viewModel: RunGroupMembersItemViewModel by viewModels()

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A missing bundle or key leaves 0 here, and that 0 is then sent with every load request.
        groupId = bundle?.getInt("groupId") ?: 0
        isRegimental = bundle?.getBoolean("isRegimental") ?: false
    }

    override fun initListener() {
        // observeViewModel reads statusViewUtil, so it must be set here before any loadState value
        // is collected.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            adapter
        )

        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadMembers(true)
            }
            setOnLoadMoreListener {
                loadMembers(false)
            }
            configureRefreshLayout()
            // Starts a refresh at once, which fires the refresh listener and so makes the first
            // loadRunGroupUsers call.
            autoRefresh()
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "成员管理"
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initOther() {
        // Compares the tapped member's userId with the stored current user id to pick the
        // destination, which receives the member's user object under userInfo.
        adapter.onItemClickListener = { _, position ->
            val store = adapter.items[position]
            val userId = store.userId
            val currentUserId = UserPrefs.userIdProvider()
            // Other members open their public page, the current user opens their own page
            val action = if (userId != currentUserId) {
                R.id.action_hisHomePageFragment
            } else {
                R.id.action_personalHomePageFragment
            }
            findNavControllerForFragment().navigateThrottled(
                actionId = action,
                args =
                    Bundle()
                        .apply {
                            putParcelable("userInfo", adapter.items[position].user)
                        })
        }

        adapter.onItemClickListener2 = (object : MembersManageAdapter.OnMemberClickListener {
            override fun onItemClick(position: Int) {
                // memberId is the item's id, not its userId, and it is what deleteRunGroupUser
                // receives.
                val memberId = adapter.items[position].id
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要将该成员移出跑团吗?")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setListener(object : MessageDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // The id is read from the item when the dialog opened, not when the
                            // user confirms.
                            viewModel.deleteRunGroupUser(memberId)
                        }
                    })
                    .show()
            }
        })

        observeViewModel()
    }

    private fun observeViewModel() {
        // Collects only while the view is at least STARTED; collection stops when it stops and
        // resumes when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showMessage(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Runs after every state, so the refresh layout's offsets are reset whether
                    // loading started, failed or ended.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        // observeInFragment delivers the view model's actions; only the two handled cases change
        // the screen, and all others are ignored.
        viewModel.observeInFragment(this@MembersManageFragment) { action ->
            when (action) {
                is RunGroupAction.JoinRunGroupAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The current user is listed first, followed by the other members
                    adapter.replaceItems(action.runGroupUsersValue?.let { runGroupUsers ->
                        val userId = UserPrefs.userIdProvider()
                        // A stable split: for items A, me, B the result is me, A, B, with the
                        // other members kept in their original order; a null list reaches
                        // replaceItems as null.
                        val currentUser = mutableListOf<RunGroupUserData>()
                        val otherUser = mutableListOf<RunGroupUserData>()
                        runGroupUsers.forEach { item ->
                            if (item.userId == userId) currentUser.add(item)
                            else otherUser.add(item)
                        }
                        currentUser + otherUser
                    })
                }

                is RunGroupAction.ExitRunGroupUserAction -> {
                    ToastUtils.showToast("移出跑团成功")
                    // Uses the default isRefresh = true, so the list is fetched again through
                    // loadRunGroupUsers rather than loadRunGroupMembers.
                    loadMembers()
                }
                else -> {}
            }
        }
    }

    /**
     * Refresh requests go to loadRunGroupUsers and load-more requests to loadRunGroupMembers, both
     * for the same groupId.
     */
    private fun loadMembers(isRefresh: Boolean = true) {
        if (isRefresh) {
            viewModel.loadRunGroupUsers(groupId)
        } else {
            viewModel.loadRunGroupMembers(groupId)
        }
    }
}
