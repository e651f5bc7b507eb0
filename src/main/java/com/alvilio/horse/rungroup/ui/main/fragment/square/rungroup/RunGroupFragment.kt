/*
 * Shows a banner carousel above a run-group list and links to the search and PK pages. When the
 * page is first shown, onLazyLoad starts an auto refresh, whose listener calls refreshData, which
 * asks the view model for banners. The Banners event fills the carousel and then asks for groups,
 * and the Groups event fills the list and toggles the empty view. Load-more asks for further
 * groups instead. A separate loadState flow drives the loading dialog, and after each state change
 * the refresh layout's offsets are reset.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import state.RunGroupState
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.banner.view.IndicatorView
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.BannerImageAdapter
import com.alvilio.horse.rungroup.adapter.MyCreateRunGroupAdapter
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.vm.RunGroupViewModel
import kotlinx.coroutines.launch

class RunGroupFragment : BaseLazyFragment<FragmentRunGroupBinding>() {

    //跑圈
    private val myCreateRunGroupAdapter: MyCreateRunGroupAdapter by lazy {
        // Built on first access, so mContext must already be available when the adapter is first
        // used.
        MyCreateRunGroupAdapter(mContext)
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes but is not shared
     * with other fragments.
     */
    private val viewModel by viewModels<RunGroupViewModel>()

    companion object {
        fun newInstance(): RunGroupFragment = RunGroupFragment()
    }

    private val bannerImageAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(mContext)
    }

    override fun initListener() {


    }

    override fun initOther() {
        binding.lineSearchRunGroup.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_searchRunGroupFragment)
        }

        binding.linePTPK.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_pkThemeGameFragment)
        }
        binding.lineZTS.setOnClickListener {
            // Same destination as the PK button, but this one passes tabId 1 while the PK button
            // passes no arguments.
            val bundle = Bundle()
            bundle.putInt("tabId", 1)
            findNavControllerForFragment().navigateThrottled(R.id.action_pkThemeGameFragment, bundle)
        }

        bannerImageAdapter.onItemClickListener = { _, position ->
            if (!bannerImageAdapter.items[position].link.isNullOrEmpty()) {
                val intent = Intent(mContext, LoadWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("webUrl", bannerImageAdapter.items[position].link)
                bundle.putString("titleName", bannerImageAdapter.items[position].name)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        myCreateRunGroupAdapter.onItemClickListener = { _, position ->

            val bundle = Bundle()
            bundle.putParcelable("runGroupData", myCreateRunGroupAdapter.items[position])
            val userId = UserPrefs.userIdProvider()
            bundle.putBoolean("isMyCreateRunGroup", userId == myCreateRunGroupAdapter.items[position].userId)

            findNavControllerForFragment().navigateThrottled(R.id.action_runGroupHomeFragment, bundle)
        }
        observeState()
    }

    /**
     * With the default of true, a pull-to-refresh reloads the banners first, and the groups follow
     * from the Banners event. With false, the next page of groups is loaded.
     */
    private fun refreshData(isBanner: Boolean = true) {
        if (isBanner) {
            viewModel.loadBanners()
        } else {
            viewModel.loadMoreGroups()
        }
    }

    override fun initView() {
        // The dialog is tied to the refresh layout, and the loadState collector below works
        // through it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        // The list sits inside the page's own scroll, so it does not scroll by itself
        binding.recyclerView.setupRecyclerView(
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean = false
            },
            myCreateRunGroupAdapter
        )

        // Turns pages automatically every 5000 ms. Selected dots use a wider ratio (3) than
        // unselected ones (1).
        binding.banner.setIndicator(
            IndicatorView(mContext)
                .setIndicatorRatio(1f)
                .setIndicatorRadius(3f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(3f)
                .setIndicatorStyle(0)
                .setIndicatorColor(Color.GRAY)
                .setIndicatorSelectorColor(Color.parseColor("#ffffff"))
        ).setAutoPlay(true).setAutoTurningTime(5000L)

        binding.banner.setAdapter(bannerImageAdapter)
        // The banner gets this fragment view's lifecycle events, so it can follow the fragment's start
        // and stop.
        viewLifecycleOwner.lifecycle.addObserver(binding.banner)


        // The refresh listener reloads everything, while the load-more listener only pages more
        // groups.
        binding.smartRefresh.setOnRefreshListener { refreshData() }
        binding.smartRefresh.setOnLoadMoreListener { refreshData(false) }
        binding.smartRefresh.configureRefreshLayout()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and starts again when the view
            // returns to STARTED.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Hidden -> statusViewUtil.hide()
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    }
                    // Runs after every state, so the refresh or load-more indicator is cleared
                    // whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { event ->
            when (event) {
                is RunGroupState.Banners -> {
                    // A null or empty result still leaves one default BannerData, so the carousel
                    // never holds zero items.
                    if (event.data.isNullOrEmpty()) {
                        bannerImageAdapter.replaceItems(listOf(BannerData()))
                    } else {
                        bannerImageAdapter.replaceItems(event.data)
                    }
                    // Groups are requested only after banners arrive, so a full refresh always
                    // loads banners before groups.
                    viewModel.refreshGroups()
                }

                is RunGroupState.Groups -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    myCreateRunGroupAdapter.replaceItems(event.data)
                    // For example, null data counts as size 0, which shows the no-data view. Three
                    // groups hide it.
                    binding.lineNoData.visibility = if ((event.data?.size ?: 0) > 0) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onLazyLoad() {
        // Starts the refresh animation, which fires the refresh listener set in initView and so
        // begins the banner-then-groups load.
        binding.smartRefresh.autoRefresh()
    }

    override fun initData() {

    }

    override fun initObserver() {
        // Puts a single default banner in place before any data arrives, which matches the
        // fallback used for an empty banner result.
        bannerImageAdapter.replaceItems(listOf(BannerData()))
    }
}
