/*
 * Robolectric tests for the message hub, opened from the Mine tab's bell, and its four lists:
 * system notices, activity requests, verification requests and run-group notices. Each test seeds
 * rows with s.server.add, opens the hub and taps into a list. It then acts through taps, swipes
 * and confirm dialogs, and checks the texts shown and, where it matters, the server's state read
 * through the API. MineScreens is made in @Before and ended with stop(), which destroys a created
 * activity and stops the server without first removing the screens.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.view.View
import com.alvilio.horse.baselibrary.view.web.LoadWebViewActivity
import com.alvilio.horse.rungroup.bean.request.UserNoticeRequest
import com.alvilio.horse.rungroup.bean.request.UserTipsRequest
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.MessageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.activitymessage.ActivityMessageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.auxiliarymessage.AuxiliaryMessageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.rungroupnotice.RunGroupNoticeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.message.sysmessage.SysMessageFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message hub, reached from the mine tab's bell, and its four lists. */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest {

    private lateinit var s: MineScreens

    @Before
    fun logIn() {
        s = MineScreens()
    }

    @After
    fun stop() = s.stop()

    /**
     * The return type picks MessageFragment for current(), whose cast is unchecked.
     */
    private fun openHub(): MessageFragment {
        s.openMine().binding.toolbarTitle.imgMessage.performClick()
        s.settle()
        return s.current()
    }

    /**
     * Adds a notice for the given user, unread by default. Its content wraps the title in a
     * paragraph, and the opened page receives that HTML as is.
     */
    private fun notice(title: String, read: Int = 0, user: Long = s.userId) = s.server.add("user_notice", mapOf("user_id" to user,
        "is_read" to read, "notice" to mapOf("title" to title, "content" to "<p>$title</p>")))

    /**
     * Adds another user to act as the sender; the value server.add answers is used as that user's
     * id.
     */
    private fun otherUser(name: String) = s.server.add("user", mapOf("nickname" to name, "uuid" to "uuid-$name"))

    /**
     * Reads the response's total, not the list length. The tests expect it to count unread
     * notices, going from 2 to 1 and then 0.
     */
    private fun unreadNotices() = runBlocking { s.api().listSystemNotices(UserNoticeRequest(1, 20, 0)).data()!!.total }

    @Test
    fun theHubShowsEachKindsUnreadCountAndLatestEntry() {
        // One read and one unread notice, plus one waiting join request. Each of these kinds shows
        // a count of 1 and its latest unread entry, while the empty auxiliary kind hides its count
        // and shows its placeholder text.
        notice("已读通知", read = 1)
        notice("赛事报名开始")
        s.server.add("user_actions", mapOf("to_user" to s.userId, "user_id" to otherUser("小王"), "content" to "申请加入跑团",
            "status" to "waiting"))
        val hub = openHub()
        with(hub.binding) {
            assertEquals("1", tvSysMessageUnRead.text.toString())
            assertEquals("赛事报名开始", tvSysMessageContent.text.toString())
            assertEquals("1", tvActivityMessageUnRead.text.toString())
            assertEquals("申请加入跑团", tvActivityMessageContent.text.toString())
            assertEquals(View.GONE, tvAuxiliaryMessageUnRead.visibility)
            assertEquals("暂无消息", tvAuxiliaryMessageContent.text.toString())
        }
    }

    @Test
    fun aSystemMessageOpensReadAndOneTapReadsTheRest() {
        notice("系统维护")
        notice("新赛事")
        // Another user's notice, which the list must leave out. Empty text views in the rows are
        // filtered out of the comparison.
        notice("他人的通知", user = s.userId + 100)
        openHub().binding.lineSysMessage.performClick()
        s.settle()
        val list = s.current<SysMessageFragment>()
        assertEquals(listOf("系统维护", "新赛事"), s.texts(list.binding.recyclerView).filter { it.isNotEmpty() })

        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.settle()
        val web = shadowOf(s.activity).nextStartedActivity
        assertEquals(LoadWebViewActivity::class.java.name, web.component!!.className)
        // The page gets the notice's HTML content under webUrl rather than an address. Opening the
        // notice marks it read, so one unread notice remains.
        assertEquals("<p>系统维护</p>", web.getStringExtra("webUrl"))
        assertEquals(1, unreadNotices())

        // The title bar's more button marks all the remaining notices read.
        list.titleBar_more_tv.performClick()
        s.settle()
        assertEquals(0, unreadNotices())

        // The opened page's bar follows its load.
        val page = Robolectric.buildActivity(LoadWebViewActivity::class.java, web).setup().get()
        shadowOf(page.binding.c).webChromeClient.onProgressChanged(page.binding.c, 40)
        assertEquals(40, page.binding.b.progress)
    }

    @Test
    fun deletingTheLastSystemMessageEmptiesTheList() {
        notice("系统维护")
        openHub().binding.lineSysMessage.performClick()
        s.settle()
        val list = s.current<SysMessageFragment>()
        s.swipeAndTapMenu(list.binding.recyclerView, 0)
        s.confirm("您确定要删除该消息吗")
        // Counts adapter items, not laid-out children, so the row is gone from the data itself.
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun agreeingToARunGroupRequestShowsItAgreed() {
        s.server.add("user_actions", mapOf("to_user" to s.userId, "user_id" to otherUser("小李"), "content" to "申请加入跑团",
            "status" to "waiting", "tips_type" to "add_run_group"))
        openHub().binding.lineActivityMessage.performClick()
        s.settle()
        val list = s.current<ActivityMessageFragment>()
        // Taps the agree button in the waiting join request's row, then confirms in the dialog
        // that follows.
        s.withText(list.binding.recyclerView, "同意")!!.performClick()
        s.confirm("加入该跑团申请吗")
        // The assertion message prints the row texts if the agreed label is missing.
        assertTrue(s.texts(list.binding.recyclerView).toString(), "已同意" in s.texts(list.binding.recyclerView))
    }

    @Test
    fun refusingThenDeletingAVerificationRequest() {
        val asker = otherUser("小张")
        // A waiting verification request from asker, shown under asker's nickname. Refusing it
        // changes the row, and the refused row can still be swiped away.
        s.server.add("user_cert_two", mapOf("user_id" to s.userId, "target_user_id" to asker, "status" to "waiting"))
        openHub().binding.lineAuxiliaryMessage.performClick()
        s.settle()
        val list = s.current<AuxiliaryMessageFragment>()
        assertTrue("小张" in s.texts(list.binding.recyclerView))
        s.withText(list.binding.recyclerView, "拒绝")!!.performClick()
        s.confirm("辅助认证请求吗")
        assertTrue("已拒绝" in s.texts(list.binding.recyclerView))

        s.swipeAndTapMenu(list.binding.recyclerView, 0)
        s.confirm("您确定要删除该请求吗")
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aRunGroupNoticeOpensReadAndSwipingDeletesIt() {
        s.server.add("user_tips", mapOf("user_id" to s.userId, "title" to "跑团活动开始", "content" to "<p>周末约跑</p>", "is_read" to 0))
        s.server.add("user_tips", mapOf("user_id" to s.userId, "title" to "跑团改名", "content" to "<p>新名字</p>", "is_read" to 0))
        openHub().binding.lineRunGroupNotice.performClick()
        s.settle()
        val list = s.current<RunGroupNoticeFragment>()
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.settle()
        // Opening the first tip passes its HTML content to the web page. The unread query, with 0
        // as its last argument, then answers only the other tip.
        assertEquals("<p>周末约跑</p>", shadowOf(s.activity).nextStartedActivity.getStringExtra("webUrl"))
        val unread = runBlocking { s.api().listUserTips(UserTipsRequest(1, 20, s.userId.toInt(), 0)).data()!!.data!!.map { it.title } }
        assertEquals(listOf("跑团改名"), unread)

        s.swipeAndTapMenu(list.binding.recyclerView, 0)
        s.confirm("您确定要删除该消息吗")
        // Deleting swiped row 0 removes the opened tip and leaves the other.
        s.texts(list.binding.recyclerView).let { assertTrue(it.toString(), "跑团改名" in it && "跑团活动开始" !in it) }
    }
}
