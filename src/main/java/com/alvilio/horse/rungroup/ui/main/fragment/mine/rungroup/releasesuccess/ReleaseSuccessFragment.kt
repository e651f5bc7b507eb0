/*
 * Shows the screen after a run-group post is released, with a back button and an auto-playing ad
 * banner. Ads are requested through SubmitSuccessViewModel and arrive as a UiEvent.AdsLoaded side
 * effect, which replaces the banner adapter's items. States from the view model's loadState flow
 * drive the LoadingDialog in statusViewUtil, which initListener creates before observeUiState
 * starts collecting. Tapping an ad that has a link opens LoadWebViewActivity with that link and
 * the ad's name.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releasesuccess

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.banner.view.IndicatorView
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.adapter.AdImageAdapter
import com.alvilio.horse.rungroup.databinding.FragmentReleaseSuccessBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess.SubmitSuccessViewModel

import app.navigation2.findNavControllerForFragment

import app.bus.LiveDataBus

import app.datastore.reader.UiState

import app.dialog.LoadingDialog

import event.UiEvent

/**
 * 跑团发布帖子成功
 */
class ReleaseSuccessFragment : BaseFragment<FragmentReleaseSuccessBinding>() {
    private val viewModel: SubmitSuccessViewModel by viewModels()
    /**
     * Created on first access, and the same instance backs both the banner and the item click
     * handler in initOther.
     */
    private val adapter: AdImageAdapter by lazy {
        AdImageAdapter(mContext)
    }

    override fun initView() {
        initTitleBar()
    }

    override fun initListener() {
        // Every UiState branch in observeUiState calls statusViewUtil, so it must be assigned here
        // before that collection starts.
        statusViewUtil = LoadingDialog(requireActivity())
        binding.bannerAd.run {
            // Indicator dots are 3 by 3 with radius 1 and spacing 3, grey when idle and white when
            // selected, and pages advance every 5000 ms.
            setIndicator(
                IndicatorView(mContext)
                    .setIndicatorRadius(1f)
                    .setIndicatorSpaceSize(3f)
                    .setIndicatorWidth(3f)
                    .setIndicatorHeight(3f)
                    .setIndicatorStyle(0)
                    .setIndicatorColor(Color.GRAY)
                    .setIndicatorSelectedColor(Color.parseColor("#ffffff"))
            )
                .setAutoPlay(true)
                .setInterval(5000L)
            setAdapter(adapter)
            // Inside run, this is the banner, not the fragment, so the banner is the one that
            // receives the view lifecycle callbacks.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    fun observeUiState() {
        viewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection pauses while the view is below STARTED and restarts when it
                // returns, so loading and error states are not pushed to a hidden screen.
                loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                    when (it) {
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(it.showFlag)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingView()
                        }

                        is UiState.Error -> {
                            statusViewUtil.showError(it.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(it.messageText)
                        }
                    }
                }
            }
            // Only AdsLoaded is handled, and any other side effect falls through the when
            // unhandled.
            observeInFragment(this@ReleaseSuccessFragment) { sideEffect ->
                when (sideEffect) {
                    is UiEvent.AdsLoaded -> {
                        adapter.replaceItems(sideEffect.ads)
                    }
                }
            }
        }
    }

    override fun initOther() {
        binding.tvBack.setOnClickListener {
            findNavControllerForFragment().navigateUp()
        }
        adapter.run {
            onItemClickListener = { _, position ->
                if (!adapter.items[position].link.isNullOrEmpty()) {
                    Intent(mContext, LoadWebViewActivity::class.java).let {
                        it.putExtras(Bundle().apply {
                            putString("webUrl", adapter.items[position].link)
                            putString("titleName", adapter.items[position].name);
                        })
                        startActivity(it)
                    }

                }
            }
        }
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        observeUiState()
    }

    override fun initData() {

    }

    override fun initObserver() {
        // This only starts the request, and the ads reach the banner later through the AdsLoaded
        // side effect.
        viewModel.loadAds()
    }

    override fun onDestroyView() {
        // Both channels get an empty payload on every view teardown, including after navigateUp,
        // and this happens before super runs.
        LiveDataBus.instance.with("refreshActivityAction", String::class.java).postValue("")
        LiveDataBus.instance.with("finishToRunGroup", String::class.java).postValue("")
        super.onDestroyView()
    }
}
