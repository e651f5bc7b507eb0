/*
 * Shows one notice's text under a fixed title. The text comes from the fragment arguments under
 * the key "noticeDetail", is stored when arguments are handled, and is copied into the content
 * view in initListener.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.notice.detail

import android.os.Bundle
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupNoticeDetailBinding

class RunGroupNoticeDetailFragment :
    BaseFragment<FragmentRunGroupNoticeDetailBinding>() {

    private var noticeDetail: String? = null

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A null bundle or a missing key leaves noticeDetail null, so the content view then shows
        // no text.
        noticeDetail = bundle?.getString("noticeDetail")
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "公告详情"
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initOther() {
    }

    override fun initListener() {
        binding.tvDQNoticeContent.text = noticeDetail
    }
}
