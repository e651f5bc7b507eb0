package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.RunGroupHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** Run groups as a logged-in user reaches them from Mine → 我的跑团, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RunGroupJobsTest {

    private lateinit var server: RunGroupServer
    private var me = 0L
    private lateinit var activity: MainActivity

    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        val api = ServiceLocator.get(RunGroupApi::class.java)
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000011", event = "mobilelogin"))
        val user = api.loginByMobile(LoginRequest(mobile = "13800000011", captcha = server.lastSmsCode)).data()!!.userinfo
        me = user.userId!!.toLong()
        val app = RuntimeEnvironment.getApplication()
        PreferenceStore.putValue(app, "token", user.token!!)
        PreferenceStore.putValue(app, "isLogin", true)
        PreferenceStore.putValue(app, "user_id", user.userId!!)
        PreferenceStore.putValue(app, "identity", "security")
    }

    @After
    fun stop() = server.stop()

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment

    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /** Starts the main screen and goes where the app's own code navigates with this action. */
    private fun open(action: Int, args: Bundle? = null): Fragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        host().navController.navigate(action, args)
        settle()
        return screen()
    }

    private fun group(name: String, owner: Long, status: String = "normal"): Long =
        server.add("run_group", mapOf("name" to name, "city" to "杭州", "user_id" to owner, "status" to status,
            "setup" to "ok", "join_in_type" to "afterauth"))

    private fun homeArgs(id: Long, name: String, owner: Long) = Bundle().apply {
        putParcelable("runGroupData", RunGroupData(id = id.toInt(), name = name, userId = owner.toInt(), status = "normal"))
        putBoolean("isMyCreateRunGroup", owner == me)
    }

    private fun confirmDialog(button: String) {
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        withText(dialog.window!!.decorView, button)!!.performClick()
        settle()
    }

    @Test
    fun groupsICreatedListAndOpenTheirHomeWithItsTabs() {
        group("晨跑团", me)
        val menu = open(R.id.action_myRunGroupFragment)
        menu.requireView().findViewById<View>(R.id.lineCreatePt).performClick()
        settle()
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(texts(list).contains("晨跑团"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val home = screen()
        assertTrue(home is RunGroupHomeFragment)
        assertEquals("晨跑团", home.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        val tabs = texts(home.requireView().findViewById(R.id.magic_indicator))
        assertEquals(listOf("活动", "PK", "成员", "相册"), tabs)
    }

    @Test
    fun groupsIJoinedListWithoutMyOwn() {
        val other = server.add("user", mapOf("nickname" to "团长甲"))
        val joined = group("夜跑团", other)
        server.add("run_group_user", mapOf("run_group_id" to joined, "user_id" to me, "status" to "normal"))
        val mine = group("我的团", me)
        server.add("run_group_user", mapOf("run_group_id" to mine, "user_id" to me, "status" to "normal"))
        val menu = open(R.id.action_myRunGroupFragment)
        menu.requireView().findViewById<View>(R.id.lineJoinPt).performClick()
        settle()
        val shown = texts(screen().requireView().findViewById(R.id.recyclerView))
        assertTrue(shown.contains("夜跑团"))
        assertTrue(!shown.contains("我的团"))
    }

    @Test
    fun joiningFromTheGroupHomeSendsAWaitingRequestToTheLeader() {
        val other = server.add("user", mapOf("nickname" to "团长乙"))
        val id = group("周末团", other)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        assertTrue(texts(home.requireView()).contains("团长：团长乙"))
        home.requireView().findViewById<View>(R.id.btnJoinRunGroup).performClick()
        settle()
        val joined = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).queryRunGroupUsers(mapOf("run_group_id" to id, "user_id" to me))
                .data()!!.data!!
        }
        assertEquals("waiting", joined.single().status)
        assertEquals("审核中", home.requireView().findViewById<TextView>(R.id.btnJoinRunGroup).text.toString())
    }

    @Test
    fun membersTabCountsTheMembersWithTheLeaderFirst() {
        val id = group("晨跑团", me)
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        val other = server.add("user", mapOf("nickname" to "队员丙"))
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.requireView().findViewById(R.id.magic_indicator), "成员")!!.performClick()
        settle()
        val members = home.childFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.tvMemberCount) != null }
        assertEquals("共2人", members.requireView().findViewById<TextView>(R.id.tvMemberCount).text.toString())
        assertEquals("团长", texts(members.requireView().findViewById(R.id.recyclerView)).first { it == "团长" || it == "成员" })
    }

    @Test
    fun approvingAJoinRequestMakesTheUserAMember() {
        val id = group("晨跑团", me)
        val other = server.add("user", mapOf("nickname" to "申请者丁"))
        // The stand-in records the leader's join request as the server does when a user asks to join.
        server.add("user_actions", mapOf("to_user" to me, "user_id" to other, "run_group_id" to id, "status" to "waiting"))
        val user = server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "waiting"))
        val review = open(R.id.action_applyJoinFragment, Bundle().apply { putInt("groupId", id.toInt()) })
        withText(review.requireView(), "同意")!!.performClick()
        confirmDialog("确定")
        val row = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).queryRunGroupUsers(mapOf("id" to user)).data()!!.data!!.single()
        }
        assertEquals("normal", row.status)
        assertTrue(texts(review.requireView()).contains("已同意"))
    }

    @Test
    fun publishingANoticeSendsItForReview() {
        val id = group("晨跑团", me)
        val notice = open(R.id.action_submitNoticeFragment, Bundle().apply { putInt("runGroupId", id.toInt()) })
        notice.requireView().findViewById<EditText>(R.id.etNoticeContent).setText("周六早上七点集合")
        withText(notice.requireView(), "发布")!!.performClick()
        settle()
        val sent = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listRunGroupNotices(
                com.alvilio.horse.baselibrary.bean.BasicListBean(1, 10, group_id = id.toInt())).data()!!.data!!
        }
        assertEquals("周六早上七点集合", sent.single()!!.content)
        assertEquals("waiting", sent.single()!!.status)
    }
}
