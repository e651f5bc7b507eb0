/*
 * Fragment whose only work is in initView, which calls initTitleBar and then writes a fixed title
 * into titleBar_title_tv. The other setup hooks from BaseFragment are left empty.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.messagereminder

import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentMessageReminderBinding

class MessageReminderFragment : BaseFragment<FragmentMessageReminderBinding>() {

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "消息提醒"
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
    }

    override fun initOther() {
    }
}
