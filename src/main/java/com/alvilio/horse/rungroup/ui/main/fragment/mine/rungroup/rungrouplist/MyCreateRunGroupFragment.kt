/*
 * Shows the current user's run groups in a pull-to-refresh list, lets them open one, start
 * creating a new one, or read the creation rules. The base-class hooks split the setup: initView
 * fills the title bar, initListener builds the status helper and wires the recycler view and the
 * refresh layout, initOther wires clicks and observers, and initObserver asks for the first page.
 * Loads go through the view model. Loading states come back through loadState. Group lists and
 * clustering conditions come back through observeInFragment. Each group-list result replaces the
 * adapter contents.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.result.RunGroupResult
import app.dialog.LoadingDialog
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MyCreateRunGroupAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMyCreateRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm.MyCreateRunGroupViewModel
import kotlinx.coroutines.launch

class MyCreateRunGroupFragment : BaseFragment<FragmentMyCreateRunGroupBinding>() {

    private val viewModel by viewModels<MyCreateRunGroupViewModel>()
    /**
     * Built lazily on first access with mContext. The recycler view and the item-click handler
     * both read this one instance.
     */
    private val adapter by lazy { MyCreateRunGroupAdapter(mContext) }


    override fun initOther() {
        // The clicked position indexes adapter.items. That item goes into the bundle under
        // "runGroupData", and "isMyCreateRunGroup" is set to true so the destination receives both
        // values.
        adapter.onItemClickListener = { _, position ->
            findNavControllerForFragment().navigateThrottled(
                R.id.action_runGroupHomeFragment,
                Bundle().apply {
                    putParcelable("runGroupData", adapter.items[position])
                    putBoolean("isMyCreateRunGroup", true)
                }
            )
        }
        binding.btnCreateRunGroup.setOnClickListener {
            onCreateClick(it)
        }
        binding.btnCreateRunGroupOne.setOnClickListener {
            onCreateOneClick(it)
        }
        // Any post on this key reloads the first page; the string payload is ignored. The observer
        // is tied to this fragment's view lifecycle.
        LiveDataBus.instance.with("refreshMyCreateRunGroup",String::class.java).observe(viewLifecycleOwner){
            onRefreshEvent(it)
        }

        observeState()
    }

    /**
     * The payload is not used. Every event reloads the first page.
     */
    private fun onRefreshEvent(it: String?) {
        loadRunGroups()
    }


    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        titleBar_title_tv.text = "我创建的跑团"
        setMoreRightIcon(0)
        // The right-hand title text serves as the notice button.
        titleBar_more_tv.text = "建团须知"
        titleBar_more_tv.setOnClickListener {
            onNoticeClick(it)
        }
    }




    /**
     * No dialog is opened here. The view model loads the conditions, and the dialog appears only
     * when a ClusteringConditions result reaches observeState.
     */
    private fun onNoticeClick(it: View) {
        viewModel.loadClusteringConditions()
    }

    private fun onCreateOneClick(it: View) {

        // Creation is allowed only when the identity string contains "security". Otherwise a toast
        // is shown and nothing is navigated.
        val identity = UserPrefs.identityProvider()
        if (identity.contains("security")) {
            findNavControllerForFragment().navigateThrottled(R.id.action_createRunGroupFragment)
        } else {
            ToastUtils.showToast("仅安全官才可以创建跑团")
        }
    }

    /**
     * Uses the same identity check and destination as onCreateOneClick, for the other create
     * button.
     */
    private fun onCreateClick(it: View) {
        val identity = UserPrefs.identityProvider()
        if (identity.contains("security")) {
            findNavControllerForFragment().navigateThrottled(R.id.action_createRunGroupFragment)
        } else {
            ToastUtils.showToast("仅安全官才可以创建跑团")
        }
    }


    override fun initListener() {
        // Wraps smartRefresh. observeState routes every UiState through this helper.
        statusViewUtil = LoadingDialog(
            requireActivity(),
            binding.smartRefresh
        )
        binding.recyclerView
            .setupRecyclerView(LinearLayoutManager(mContext), adapter)

        binding.smartRefresh.apply {
            // Pull-down loads the first page. Pull-up passes false, which switches to
            // loadRunGroupsForUser.
            setOnRefreshListener { loadRunGroups() }
            setOnLoadMoreListener { loadRunGroups(false) }
            configureRefreshLayout()
        }

    }

    override fun initData() {

    }

    override fun initObserver() {
        // The initial list request happens here, not in initData.
        loadRunGroups()
    }

    /**
     * The default true calls loadUserRunGroups. For example, loadRunGroups(false) from load-more
     * calls loadRunGroupsForUser with the same user id.
     */
    private fun loadRunGroups(isFirstPage: Boolean = true) {
        if (isFirstPage) {
            viewModel.loadUserRunGroups(UserPrefs.userIdProvider())
        } else {
            viewModel.loadRunGroupsForUser(UserPrefs.userIdProvider())
        }
    }


    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With flowWithLifecycle at STARTED, collection stops when the view drops below
            // STARTED and resumes when it returns. Updates are therefore not applied while the
            // view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {

                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hideStatus()
                    }
                    // Runs after every state, whatever its type, so the refresh header or footer
                    // is reset after each update.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is RunGroupResult.CreateRunGroup -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    val list = intent.response
                    // The whole list is swapped, so a load-more result also replaces what was
                    // shown rather than being added to it.
                    adapter.replaceItems(list)
                    // Empty list shows the placeholder instead of the create button
                    if (list.isNullOrEmpty()) {
                        binding.lineNoData.showView()
                        binding.btnCreateRunGroupOne.hideView()
                    } else {
                        binding.lineNoData.hideView()
                        binding.btnCreateRunGroupOne.showView()
                    }
                }
                is RunGroupResult.ClusteringConditions -> {
                    // A null or empty response falls through to the "no content" toast. Otherwise
                    // only the first condition's days and num go into the notice text.
                    val conditions = intent.response?.takeIf { !it.isEmpty() }
                    if (conditions != null) {
                        // Notice built from the first clustering condition
                        MessageDialog.Builder(requireActivity())
                            .setTitle("建团须知")
                            .setConfirmText("知道了")
                            .setViewVisibility(2131297680, View.GONE)
                            .setViewVisibility(2131297695, View.GONE)
                            .setContent(
                                "1.新创建跑团后需通过管理员审核\n2.审核通过后跑团需在" +
                                    conditions[0].days + "天内达到" +
                                    conditions[0].num + "人，逾期不满足跑团将自动解散",
                                0
                            )
                            .setOnDialogListener(object : MessageDialog.OnListener {
                                // Confirming adds no action of its own.
                                override fun onConfirm(dialog: BaseDialog?) {
                                }
                            })
                            .show()
                    } else {
                        ToastUtils.showToast("暂无内容")
                    }
                }
                else -> {
                }
            }
        }
    }

}
