/*
 * Lists the current user's run groups in a refreshable, paged list so that one can be picked and
 * submitted as a sign-up for the PK activity whose id comes from the arguments. Pull-to-refresh
 * and load-more both go through loadRunGroups to the shared PKGameDetailsViewModel. Results return
 * as PkAction events that replace the adapter's items. Tapping a row leaves only that row checked,
 * and the commit button submits it. On success, a bus event is posted and the fragment navigates
 * back, while loading and error states flow separately through loadState to the LoadingDialog.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.signrungroup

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
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.rungroup.pk.PkAction
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.adapter.InviteRunGroupAdapter
import com.alvilio.horse.rungroup.databinding.FragmentInviteRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.vm.PKGameDetailsViewModel
import kotlinx.coroutines.launch

/**
 * @Description: 活动 选择我的跑团签到界面
 */
class ChooseMyRunGroupSignFragment:BaseFragment<FragmentInviteRunGroupBinding>() {
    /**
     * Lazy, so mContext is read only when the adapter is first touched.
     */
    private val adapter by lazy {  InviteRunGroupAdapter(mContext) }
    var pkId: Int =0
    private val viewModel by viewModels<PKGameDetailsViewModel>()
    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text="选择跑团"
    }

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // A null bundle and a missing key both give 0.
        pkId = args?.getInt("pkId") ?:0
    }

    override fun initOther() {
        // Every loadState branch below renders through this dialog, which is bound to the refresh
        // layout.
        statusViewUtil= LoadingDialog(requireActivity(),binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext),adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener { loadRunGroups() }
            setOnLoadMoreListener { loadRunGroups(false) }
            configureRefreshLayout()
            // Fires the refresh listener, so the first page loads without any user gesture.
            autoRefresh()
        }
    }

    override fun initListener() {
        // single choice: only the clicked run group stays checked
        adapter.onItemClickListener={_,position->
            adapter.items.forEachIndexed { index, item ->
                item.isChecked= position==index
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnCommit.setOnClickListener(this::onSignButtonClick)
        observeViewModel()
    }

    private fun onSignButtonClick(view: View) {
        // The click handler keeps at most one row checked, so find returns that row or null.
        val checkData = adapter.items.find { it.isChecked }
        if (checkData!=null){
            viewModel.submitPKGroup(pkId, checkData.id, UserPrefs.userIdProvider.invoke())
        }else{
            ToastUtils.showToast("请选择要加入的跑团")
        }

    }

    /**
     * The default true is used by pull-to-refresh, and false by load-more. Both read the user id
     * at call time.
     */
    private fun loadRunGroups(refresh: Boolean = true) {
        if (refresh) viewModel.loadMyRunGroups(UserPrefs.userIdProvider.invoke())
        else viewModel.loadMoreRunGroups(UserPrefs.userIdProvider.invoke())
    }


    override fun initData() {

    }

    override fun initObserver() {

    }


    private fun observeViewModel(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return, so states are not rendered
            // while the view is stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { pKState ->
                when(pKState){
                    is UiState.Error -> {
                        statusViewUtil.showError(pKState.messageText)
                    }
                    is UiState.LoadingState -> {
                        statusViewUtil.showLoading()
                    }
                    is UiState.Loading -> {
                        statusViewUtil.setLoadingVisible(pKState.showFlag)
                    }
                    is UiState.ShowToast -> {
                        statusViewUtil.showToast(pKState.messageText)
                    }
                    is UiState.Hidden -> {
                        statusViewUtil.hideLoading()
                    }
                }
                // Runs after every state, whichever branch matched.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }

         // Only run group data and a successful submit are handled; other actions are ignored.
         viewModel.observeInFragment(this) { it ->
             when (it) {
                 is PkAction.RunGroupDataAction -> {
                     binding.smartRefresh.resetRefreshOffsets()
                     adapter.replaceItems(it.response)
                 }
                 is PkAction.SendPKAction ->{
                     ToastUtils.showToast("加入成功")
                     // The value is an empty String, so the event carries nothing beyond the key.
                     // It is posted before navigateUp.
                     LiveDataBus.instance.with("pkDetailRefresh", String::class.java).postValue("")
                     this.findNavControllerForFragment().navigateUp()
                 }
                 else ->{}
             }

         }
    }
}
