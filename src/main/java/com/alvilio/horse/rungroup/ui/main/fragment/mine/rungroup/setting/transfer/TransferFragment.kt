/*
 * Lists a run group's members so the leader role can be handed to another member. The group comes
 * from the arguments. Refresh and load-more ask the view model for users or members, and the
 * results return as a JoinRunGroupAction that fills the adapter with the current user pre-checked.
 * Confirming the dialog for an unchecked row checks only that row and requests the transfer.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.transfer

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import app.dialog.LoadingDialog
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.TransferAdapter
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.FragmentTransferBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.vm.RunGroupMembersItemViewModel
import kotlinx.coroutines.launch
import rungroup.action.RunGroupAction

class TransferFragment : BaseFragment<FragmentTransferBinding>() {

    /**
     * Read from the arguments. Its id goes to every load and transfer call and stays null when the
     * argument is missing.
     */
    private var runGroupData: RunGroupData? = null
    private val adapter: TransferAdapter by lazy { TransferAdapter(mContext) }
    private val viewModel: RunGroupMembersItemViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "团长移交"
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        runGroupData = bundle?.getParcelable("runGroupData")
    }

    override fun initListener() {
        // The collector in observeViewModel calls statusViewUtil, so it has to be assigned before
        // any UiState arrives.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadMembers(true)
            }
            setOnLoadMoreListener {
                loadMembers(false)
            }
        }.configureRefreshLayout()
    }

    override fun initData() {
    }

    override fun initObserver() {
        loadMembers(true)
    }


    /**
     * Pull-to-refresh and the first load call loadRunGroupUsers, while load-more calls
     * loadRunGroupMembers. Both pass the possibly null group id.
     */
    fun loadMembers(refreshFlag: Boolean = true) {
        if (refreshFlag) {
            viewModel.loadRunGroupUsers(runGroupData?.id)
        } else {
            viewModel.loadRunGroupMembers(runGroupData?.id)
        }
    }

    fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so status updates pause in
            // the background and resume on return.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoading()
                    is UiState.Loading -> statusViewUtil.setLoadingVisible(it.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.Hidden -> statusViewUtil.hideLoading()
                    else -> {}
                }
                // This runs after every state, including unmatched ones, so the refresh or
                // load-more indicator is reset whatever the outcome.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) {
            if (it is RunGroupAction.JoinRunGroupAction) {
                binding.smartRefresh.resetRefreshOffsets()
                // Mark the entry of the currently logged-in user
                it.runGroupUsersValue?.forEach {
                    // Every other entry is set to false, which clears any earlier selection.
                    it.checked = it.userId == UserPrefs.userIdProvider()
                }
                adapter.replaceItems(it.runGroupUsersValue)
            }
        }
    }

    override fun initOther() {
        adapter.onItemClickListener = { _, position ->
            if (adapter.items[position].checked != true) {
                val member = adapter.items[position]
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要将团长移交给${adapter.items[position].user?.nickname}吗?")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setCallback(object : MessageDialog.Callback {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // The identity comparison leaves exactly the chosen row checked. If
                            // the list was replaced while the dialog was open, no row matches.
                            adapter.items.forEach {
                                it.checked = it === member
                            }
                            // Every row may have changed its checked flag, so the whole list is
                            // redrawn.
                            adapter.notifyDataSetChanged()
                            viewModel.transferRunGroupOwner(
                                member.user?.uuid,
                                runGroupData?.id
                            )
                        }
                    })
                    .show()
            }
        }
        observeViewModel()
    }

}
