/*
 * Shows the user's run groups so one can be picked and invited into a PK, with pull-to-refresh and
 * load-more paging. Tapping a row makes it the only checked item. Commit first asks the view model
 * for that group's existing PK entries and keeps the invitation as a deferred call. Replies from
 * the view model either replace the adapter's list or settle that check, which either runs the
 * kept invitation or shows a toast. A separate loading-state flow drives the loading dialog while
 * the view is at least started.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.inviterungroup

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.rungroup.pk.PkAction
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.InviteRunGroupAdapter
import com.alvilio.horse.rungroup.databinding.FragmentInviteRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.vm.PKGameDetailsViewModel
import kotlinx.coroutines.launch

class InviteRunGroupFragment : BaseFragment<FragmentInviteRunGroupBinding>() {

    private val viewModel: PKGameDetailsViewModel by viewModels()

    override fun initObserver() {

    }

    //跑团id
    private var groupId = 0

    //pkId
    private var pkId = 0

    // Invitation for the group whose existing PK entries are being checked
    private var pendingInvite: (() -> Unit)? = null

    private val adapter: InviteRunGroupAdapter by lazy {
        InviteRunGroupAdapter(mContext)
    }

    override fun initOther() {
        // Every item's flag is rewritten so only the tapped position stays checked, and the full
        // notify covers whichever row was checked before.
        adapter.onItemClickListener = { _, position ->
            adapter.items.forEachIndexed { index, leagueBean ->
                leagueBean.isChecked = position == index
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnCommit.setOnClickListener {
            // Only the first checked item is used, and with none checked the toast below is shown
            // instead.
            val item = adapter.items.firstOrNull { it.isChecked }
            // Only checks the chosen group's existing PK entries here. The invitation itself is
            // sent from the FindGarmeTraGroupAction handler once the check returns.
            item?.also { d ->
                pendingInvite = { viewModel.submitPKGroup(pkId, d.id, d.userId) }
                viewModel.loadPKGroups(pkId, d.id)
            } ?: ToastUtils.showToast("请选择要邀请的跑团")
        }
        observeState()//监听状态
    }

    override fun handleArguments(b: Bundle?) {
        super.handleArguments(b)
        // A missing bundle or key leaves the id at 0.
        groupId = b?.getInt("groupId") ?: 0
        pkId = b?.getInt("pkId") ?: 0
    }

    /**
     * 初始化view
     */
    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "选择跑团"
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        // The collector in observeState calls this dialog for every loading state.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener { loadGroups() }
            setOnLoadMoreListener { loadGroups(false) }
            configureRefreshLayout()
            // Triggers the refresh listener, so the first page is loaded through loadGroups()
            // while initData stays empty.
            autoRefresh()
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * True reloads the first page and false requests the next one.
     */
    fun loadGroups(isInit: Boolean = true) {
        if (isInit) {
            viewModel.loadMyRunGroups()
        } else {
            viewModel.loadMoreRunGroups()
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Loading -> statusViewUtil.setLoading(it.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.ShowToast -> statusViewUtil.showMessage(it.messageText)
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.Hidden -> statusViewUtil.dismiss()
                    }
                    // Runs after every state, whatever its kind.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) {
            when (it) {
                is PkAction.RunGroupDataAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    adapter.replaceItems(it.response)
                }
                is PkAction.FindGarmeTraGroupAction -> {
                    // No existing PK entry for this group: send the invitation
                    val data = it.response?.takeIf { list -> list.isNotEmpty() }
                    // The invitation is read and cleared before branching, so it runs at most once
                    // per check, and a repeated reply finds nothing to invoke.
                    val invite = pendingInvite
                    pendingInvite = null
                    if (data == null) {
                        // Invites the item that was checked when commit was tapped, the one sent
                        // with the check.
                        invite?.invoke()
                    } else {
                        // Only the first entry's status is read: "starting" gives the
                        // already-applied toast, and any other status gives the already-joined
                        // one.
                        if (data[0].status == "starting") {
                            ToastUtils.showToast("已向该跑团申请邀请加入")
                        } else {
                            ToastUtils.showToast("该跑团已报名加入了")
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
