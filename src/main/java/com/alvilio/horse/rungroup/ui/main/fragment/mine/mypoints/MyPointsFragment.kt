/*
 * Shows the user's point balance under a transparent white-text title bar whose right-hand text
 * opens the points detail page. It reuses PersonalHomePageViewModel rather than a points-specific
 * model. onResume calls loadUserInfo, and observeState routes the model's load states to
 * statusViewUtil and its PersonalInfoAction score into tvPoints. statusViewUtil is assigned in
 * initListener, and the state collector in observeState calls it for every state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mypoints

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MyPointsAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMyPointsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.vm.PersonalHomePageViewModel
import kotlinx.coroutines.launch
import user.action.UserAction

class MyPointsFragment : BaseFragment<FragmentMyPointsBinding>() {

    private val adapter by lazy { MyPointsAdapter(mContext) }
    /**
     * The fragment gets its own instance, scoped to this fragment, not one shared with the
     * personal home page.
     */
    private val viewModel by viewModels<PersonalHomePageViewModel>()

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, pausing on stop
            // and resuming on start. It ends with the view, so no UI calls reach a destroyed
            // binding.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Error -> statusViewUtil.showError(it.messageText)

                    is UiState.LoadingState -> statusViewUtil.showLoadingState()

                    is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)

                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)

                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }

        viewModel.observeInFragment(this) {
            when (it) {
                is UserAction.PersonalInfoAction -> {
                    // When the response or its score is null, the previously shown value is left
                    // unchanged.
                    it.response?.score?.let { score -> binding.tvPoints.text = score.toString() }
                }
                else -> {}
            }
        }
    }

    /**
     * Reloading on every resume refreshes the balance after returning from the detail page, not
     * only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "我的积分"
        titleBar_title_tv.setTextColor(Color.WHITE)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setBackIcon(com.alvilio.horse.baselibrary.R.mipmap.icon_left_white)
        setMoreRightIcon(0)
        titleBar_more_tv.setTextColor(Color.WHITE)
        titleBar_more_tv.text = "积分明细"

        titleBar_more_tv.setOnClickListener {
            // Throttled navigation keeps rapid repeated taps from pushing the detail page more
            // than once.
            findNavControllerForFragment().navigateThrottled(
                R.id.action_myPointsDetailsFragment
            )
        }
    }

    override fun initOther() {
        observeState()

    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        // A LoadingDialog tied to the host activity becomes the status handler that shows loading,
        // errors and toasts.
        statusViewUtil = LoadingDialog(requireActivity())

        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
    }
}
