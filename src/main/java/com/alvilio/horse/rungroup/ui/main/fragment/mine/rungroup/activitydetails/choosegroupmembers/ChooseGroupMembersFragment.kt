/*
 * Lets the user tick group members and submit them for a PK. loadMembers runs on start and on
 * pull-to-refresh, and its Loaded event brings the candidate list and room, the number of ticks
 * allowed. A click toggles a member's tick, but never past room. Commit sends the ticked user ids.
 * The Saved event posts "pkDetailRefresh" and then leaves the screen.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.choosegroupmembers

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.ChooseGroupMembersAdapter
import com.alvilio.horse.rungroup.databinding.FragmentChooseGroupMembersBinding
import kotlinx.coroutines.launch

/**
 * 指派成员: the leader picks members of his group for the PK, no more than it still takes, and
 * saves them. Arguments: "pkId" and "groupId".
 */
class ChooseGroupMembersFragment : BaseFragment<FragmentChooseGroupMembersBinding>() {

    private val viewModel by viewModels<ChooseGroupMembersViewModel>()
    private val adapter by lazy { ChooseGroupMembersAdapter(mContext) }
    private var pkId = 0
    private var groupId = 0
    /**
     * room stays 0 until the first Loaded event, so every tick is refused before then.
     */
    private var room = 0

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        pkId = bundle?.getInt("pkId") ?: 0
        groupId = bundle?.getInt("groupId") ?: 0
    }

    override fun initView() {
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.setOnRefreshListener { viewModel.loadMembers(pkId, groupId) }
        binding.smartRefresh.configureRefreshLayout(enableLoadMore = false)
        // Unticking is always allowed. A new tick is refused once the ticked count has reached
        // room. For example, with room 2 and two ticked, a third click shows "最多指派2人". A negative
        // room is shown as 0.
        adapter.onItemClickListener = { _, position ->
            val member = adapter.items[position]
            if (member.checked != true && adapter.items.count { it.checked == true } >= room) {
                ToastUtils.showToast("最多指派${room.coerceAtLeast(0)}人")
            } else {
                // A null checked counts as unticked, so the first click sets it to true.
                member.checked = member.checked != true
                adapter.notifyItemChanged(position)
            }
        }
        binding.btnCommit.setOnClickListener {
            // The ticked members' userId values are sent in list order, nulls included.
            val picks = adapter.items.filter { it.checked == true }.map { it.userId }
            if (picks.isEmpty()) ToastUtils.showToast("请选择成员") else viewModel.savePicks(pkId, groupId, picks)
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // States are collected only while the view is at least STARTED.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    is UiState.Loading -> statusViewUtil.setLoadingVisible(it.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    else -> {}
                }
                // This runs after every state, whatever its kind.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) {
            when (it) {
                is ChooseGroupMembersViewModel.Event.Loaded -> {
                    room = it.room
                    adapter.replaceItems(it.members)
                }
                ChooseGroupMembersViewModel.Event.Saved -> {
                    ToastUtils.showToast("指派成功")
                    // The PK details reload their runners.
                    LiveDataBus.instance.with("pkDetailRefresh", String::class.java).postValue("")
                    findNavControllerForFragment().navigateUp()
                }
            }
        }
        // This is the first load. Later loads come only from pull-to-refresh.
        viewModel.loadMembers(pkId, groupId)
    }

    override fun initOther() {
    }
}
