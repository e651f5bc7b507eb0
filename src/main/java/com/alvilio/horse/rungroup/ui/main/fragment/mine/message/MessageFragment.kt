/*
 * Shows the message centre's four kinds of message, each row with its unread badge, latest entry
 * and that entry's time. loadNoticeSummary runs once at start and again each time the page is
 * shown after being hidden. The view model answers with one action per kind, each carrying a count
 * and an entry. Each handler fills its row and stores its count in its slot of unread. The
 * run-group handler then posts the sum of all four slots on the "visIVTip" bus.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message

import android.widget.TextView
import androidx.fragment.app.viewModels
import app.action2.AppAction
import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentMessageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm.MessageViewModel

/**
 * 消息中心: the four message kinds, each with its unread count and latest entry; a row opens its list.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * The view model is scoped to this fragment, so it lives as long as the page does.
     */
    private val viewModel: MessageViewModel by viewModels()

    /** Unread counts by kind, summed for the mine tab's badge. */
    private val unread = IntArray(4)

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "消息中心"
    }

    override fun initListener() {
        // Each row only navigates to its own list by action id. The counts come back through
        // onHiddenChanged when the list closes.
        binding.lineSysMessage.setOnClickListener { open(R.id.action_sysMessageFragment) }
        binding.lineActivityMessage.setOnClickListener { open(R.id.action_activityMessageFragment) }
        binding.lineAuxiliaryMessage.setOnClickListener { open(R.id.action_auxiliaryMessageFragment) }
        binding.lineRunGroupNotice.setOnClickListener { open(R.id.action_runGroupNoticeFragment) }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is AppAction.UnreadSystemNoticeAndDetailAction -> binding.run {
                    // Slots are 0 system, 1 auxiliary, 2 activity and 3 run group. They do not
                    // follow the order of the rows' listeners above.
                    show(0, tvSysMessageUnRead, action.response?.first)
                    // With no latest entry the row reads "暂无消息", and time() returns "", which
                    // leaves the time blank.
                    tvSysMessageContent.text = action.response?.second?.notice?.title ?: "暂无消息"
                    tvSysMessageTime.text = time(action.response?.second?.createTime)
                }
                is AppAction.UserCertTwoAction -> binding.run {
                    show(1, tvAuxiliaryMessageUnRead, action.response?.first)
                    tvAuxiliaryMessageContent.text = action.response?.second?.let { "${it.user1?.nickname}请求您辅助认证" } ?: "暂无消息"
                    tvAuxiliaryMessageTime.text = time(action.response?.second?.createTime)
                }
                is AppAction.UserActionsAction -> binding.run {
                    show(2, tvActivityMessageUnRead, action.response?.first)
                    tvActivityMessageContent.text = action.response?.second?.content ?: "暂无消息"
                    tvActivityMessageTime.text = time(action.response?.second?.createTime)
                }
                is AppAction.UserTipsActions -> binding.run {
                    // The last of the chain: the badge on the mine tab gets the sum.
                    show(3, tvRunGroupNotice, action.response?.first)
                    // The title is preferred; the content is used only when the title is null.
                    tvRunGroupNoticeContent.text = action.response?.second?.let { it.title ?: it.content } ?: "暂无消息"
                    tvRunGroupNoticeTime.text = time(action.response?.second?.createTime)
                    // The sum reads all four slots as they stand now. A kind that has not answered
                    // yet counts as its previous value, or 0 before any answer, since the array
                    // starts zeroed.
                    LiveDataBus.instance.with("visIVTip", Int::class.java).postValue(unread.sum())
                }
                else -> {}
            }
        }
    }

    override fun initOther() {
        // This is the first load; every later load comes from onHiddenChanged.
        viewModel.loadNoticeSummary()
    }

    /** Coming back from a list (this page was only hidden) reloads the counts. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A request is made only when the page becomes visible, never when it is hidden.
        if (!hidden) viewModel.loadNoticeSummary()
    }

    private fun open(action: Int) {
        findNavControllerForFragment().navigateThrottled(action)
    }

    private fun show(kind: Int, badge: TextView, count: Int?) {
        // A null count is stored as 0, so the badge and the sum agree.
        unread[kind] = count ?: 0
        // For example, 120 reads "99+" and 7 reads "7", while the slot keeps the true 120 for the
        // sum.
        badge.text = if (unread[kind] > 99) "99+" else unread[kind].toString()
        // A count of 0 or less hides the badge.
        if (unread[kind] > 0) badge.showView() else badge.hideView()
    }

    /** Seconds to the text the lists show: "x分钟前" or the date. */
    private fun time(seconds: Int?): String = seconds?.let {
        // Seconds become milliseconds in Long arithmetic, because a value such as 1,700,000,000
        // times 1000 would overflow an Int. When formatTimeAgo gives null, the yyyy-MM-dd form is
        // shown instead.
        DateTimeUtils.formatTimeAgo(it * 1000L) ?: DateTimeUtils.formatTime(it * 1000L, "yyyy-MM-dd")
    } ?: ""
}
