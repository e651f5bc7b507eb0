/*
 * Lists the run groups the current user belongs to, leaving out groups that user created, with
 * pull-to-refresh and load-more. Refresh, load-more and every onResume all go through
 * requestGroups, which asks the view model to load data for the current user id. Two observers set
 * up in initOther receive the results. One collects loading, error and toast states into
 * statusViewUtil. The other fills the adapter from JoinRunGroup results and switches between the
 * list and the empty view. Tapping a row navigates to the run group home screen with that group
 * and an ownership flag.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.joinrungroup

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.result.RunGroupResult
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MyJoinRunGroupAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMyJoinRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm.MyCreateRunGroupViewModel
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class MyJoinRunGroupFragment :
    BaseFragment<FragmentMyJoinRunGroupBinding>() {

    /**
     * Created on first use and shared by the recycler view, the click handler and the result
     * observer.
     */
    private val adapter by lazy { MyJoinRunGroupAdapter(mContext) }

    private val viewModel: MyCreateRunGroupViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "我加入的跑团"
    }

    override fun initListener() {
        // observeState sends every loading, error, toast and hide state through this object, so it
        // has to be assigned before those states are collected.
        statusViewUtil = LoadingDialog(
            requireActivity(),
            binding.smartRefresh
        )
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.run {
            setOnRefreshListener {
                requestGroups(true)
            }
            setOnLoadMoreListener {
                requestGroups(false)
            }
            configureRefreshLayout()
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    /**
     * Reloads on every return to the foreground, for example after coming back from a group's home
     * screen, so the list reflects any changes.
     */
    override fun onResume() {
        super.onResume()
        requestGroups(true)
    }

    /**
     * true calls loadGroupUsers (refresh and resume), false calls loadRunGroupUsers (load-more).
     * Both pass the current user id.
     */
    fun requestGroups(clearExisting: Boolean = true) {
        if (clearExisting) {
            viewModel.loadGroupUsers(UserPrefs.userIdProvider())
        } else {
            viewModel.loadRunGroupUsers(UserPrefs.userIdProvider())
        }
    }

    override fun initOther() {
        adapter.onItemClickListener = { _, position ->
            val navController = findNavControllerForFragment()
            val bundle = Bundle().apply {
                // The group may be null, in which case a null parcelable is stored under
                // "runGroupData".
                putParcelable("runGroupData", adapter.items[position].group)
                // The flag is true only when the current user id equals the tapped group's userId.
                putBoolean(
                    "isMyCreateRunGroup",
                    UserPrefs.userIdProvider() == adapter.items[position].group?.userId
                )
            }
         //    跳轉至跑圈首頁
            navController.navigateThrottled(R.id.action_runGroupHomeFragment, bundle)
        }
        observeState()
    }


    private fun observeState() {
        // Collection is tied to the view lifecycle and runs only while it is at least STARTED.
        // This way, state is never pushed into a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoading()
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                    else -> {}
                }
                // Runs after every state, whatever its type, so the refresh header and footer
                // offsets are always reset.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is RunGroupResult.JoinRunGroup -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // Groups the current user created are dropped. For example, if 3 groups arrive
                    // and 1 has the user's id as userId, 2 rows remain. A null response gives a
                    // null list.
                    val list = intent.response?.filterNot { it.group?.userId == UserPrefs.userIdProvider() }
                    adapter.replaceItems(list)

                    // A null or empty list shows lineNoData and hides the whole refresh layout.
                    if (list.isNullOrEmpty()) {
                        binding.lineNoData.showView()
                        binding.smartRefresh.hideView()
                    } else {
                        binding.lineNoData.hideView()
                        binding.smartRefresh.showView()
                    }

                }
                else -> {}
            }
        }
    }

}
