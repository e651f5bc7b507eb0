/*
 * Shows a result screen after a submission, with tip text taken from the "tipMessage" argument and
 * an auto-playing banner of ads fetched by SubmitSuccessViewModel. The view model's loading states
 * drive the LoadingDialog held in statusViewUtil, and its AdsLoaded event refills the banner
 * adapter. Tapping an ad that has a link opens it in LoadWebViewActivity, and destroying the view
 * posts a refresh signal on LiveDataBus.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.banner.view.IndicatorView
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.adapter.AdImageAdapter
import com.alvilio.horse.rungroup.databinding.FragmentSubmitSuccessBinding
import kotlinx.coroutines.launch
import event.UiEvent

class SubmitSuccessFragment : BaseFragment<FragmentSubmitSuccessBinding>() {
    /**
     * Set in handleArguments; null means no argument was given, so the default text is shown.
     */
    private var tipMessage : String? = null
    private val viewModel: SubmitSuccessViewModel by viewModels ()
    /**
     * Lazy, so mContext is read only when the adapter is first used.
     */
    private val adapter : AdImageAdapter by lazy { AdImageAdapter (mContext) }
    override fun initData() {

    }

    override fun initView() {
        initTitleBar()
        titleBar_back_tv.setOnClickListener { this@SubmitSuccessFragment.findNavControllerForFragment().navigateUp() }
    }

    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity ())
        binding.tvTip.text = tipMessage ?: "提交成功"
        // The action line is hidden only for these two exact messages; any other text, including
        // the default used for null, keeps it visible.
        binding.tvTipAction.visibility = if (tipMessage == "发布成功" || tipMessage == "邀请成功" ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.bannerAd.apply {
            //设置指示器
            setIndicator(IndicatorView(mContext)
                .setIndicatorWidth(1F)
                .setIndicatorHeight(3f)
                .setIndicatorSpacing(3f)
                .setIndicatorRadius(3f)
                .setIndicatorStyle(0)
                .setIndicatorColor(Color.GRAY)
                .setIndicatorSelectedColor(Color.parseColor("#ffffff")))
                .setLoop(true)
                .setAutoPlayTime(5000)
            // Binds the shared lazy adapter, so ads delivered later through replaceItems show up
            // in this banner.
            setAdapter(this@SubmitSuccessFragment.adapter)
            // Inside apply, this is the banner, so the banner itself is registered on the
            // fragment's view lifecycle and receives its events.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun initObserver() {
        // Only starts the request; the ads arrive later as an AdsLoaded event handled in
        // observeViewModel.
        viewModel.loadAds()
    }

    private fun observeViewModel() {
        val loadState = viewModel.loadState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so loading states are not
            // applied while the view is stopped.
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                handleUiState(state)
            }
        }
        // Only AdsLoaded is handled; any other UiEvent falls through the when and is ignored.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is UiEvent.AdsLoaded -> {
                    // Replaces rather than appends, so repeated loads do not duplicate ads in the
                    // banner.
                    adapter.replaceItems(intent.ads)
                }
            }
        }
    }

    /**
     * Maps each UiState onto the dialog: Loading toggles it by showFlag, while LoadingState and
     * Hidden show and hide it unconditionally.
     */
    private fun handleUiState(state: UiState) {
        when (state) {
            is UiState.Loading -> {
                statusViewUtil.setLoading(state.showFlag)
            }
            is UiState.LoadingState -> {
                statusViewUtil.showLoading()
            }
            is UiState.Hidden -> {
                statusViewUtil.hideLoading()
            }
            is UiState.Error -> {
                statusViewUtil.showError(state.messageText)
            }
            is UiState.ShowToast -> {
                statusViewUtil.showToast(state.messageText)
            }
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A missing bundle or missing key leaves tipMessage null.
        tipMessage = bundle?.getString("tipMessage")
    }
    override fun onDestroyView() {
        //使用消息总线发送信号实现页面跳转到之前页面进行刷新成就列表
        LiveDataBus.instance.with("refreshMineAchievementsData", String::class.java).postValue("")
        // Runs after the signal is posted, so the signal goes out on every view destruction,
        // whichever back button led here.
        super.onDestroyView ()
    }

    override fun initOther() {
        binding.tvBack.setOnClickListener { this@SubmitSuccessFragment.findNavControllerForFragment().navigateUp() }
        // Ads whose link is null or empty ignore clicks; otherwise the link and name go to the web
        // screen as "webUrl" and "titleName".
        adapter.onItemClickListener = { _, position ->
            if (!adapter.items[position].link.isNullOrEmpty()) {
                val intent = Intent (mContext, LoadWebViewActivity::class.java)
                val bundle = Bundle ().apply {
                    putString("webUrl",adapter.items[position].link)
                    putString("titleName",adapter.items[position].name)
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        // Registers the state and event observers here, not in initObserver.
        observeViewModel ()
    }

}
