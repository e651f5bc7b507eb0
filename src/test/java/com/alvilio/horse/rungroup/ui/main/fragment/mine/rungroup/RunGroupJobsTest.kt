/*
 * Robolectric tests that walk MainActivity's run-group screens: group lists, a group's home with
 * its tabs, notices, activities, PKs, albums, invitations and settings. Each test navigates the
 * NavHostFragment straight to an action, taps views, and reads back through the app's RunGroupApi
 * what a local RunGroupServer stored. logIn starts that server before each test, stores its url in
 * the rungroup.server system property, signs in by SMS code and writes the token, user id and
 * identity into PreferenceStore. stop tears down the opened activity, drains the static
 * LiveDataBus and resets the identity. settle pumps the main looper until the app's OkHttp client
 * goes idle, so every action that sends a request is followed by settle before anything is
 * asserted.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import app.bus.LiveDataBus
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
import com.alvilio.horse.rungroup.ui.main.fragment.square.lastRowScrollsIntoView
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.RunGroupHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.DatePicker
import android.widget.TimePicker
import com.alvilio.horse.rungroup.bean.request.RunGroupActivityRequest
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity.RunGroupActivityItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releasesuccess.ReleaseSuccessFragment
import java.util.Calendar
import com.zkk.view.rulerview.RulerView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.PKGameDetailsFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.RunGroupMembersItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.pk.PKItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.SportsPhotosItemFragment
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** Run groups as a logged-in user reaches them from Mine → 我的跑团, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RunGroupJobsTest {

    /**
     * Started again in logIn for every test, so seeded rows never leak from one test into the
     * next.
     */
    private lateinit var server: RunGroupServer
    /**
     * The signed-in user's id, used as owner and member in seeded rows and compared with user ids
     * read back from the server.
     */
    private var me = 0L
    private lateinit var activity: MainActivity
    /**
     * Stays null until open() builds the main screen, so stop() tears down screens only for tests
     * that opened one.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    /**
     * A getter, so each use looks the api up again in ServiceLocator.
     */
    private val api get() = ServiceLocator.get(RunGroupApi::class.java)

    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // The code is requested first and then read from server.lastSmsCode, so the login goes
        // through the app's own request path.
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000011", event = "mobilelogin"))
        val user = api.loginByMobile(LoginRequest(mobile = "13800000011", captcha = server.lastSmsCode)).data()!!.userinfo
        // The !! calls make a login reply without a user id or token fail setup at once, before
        // any screen opens.
        me = user.userId!!.toLong()
        val app = RuntimeEnvironment.getApplication()
        PreferenceStore.putValue(app, "token", user.token!!)
        PreferenceStore.putValue(app, "isLogin", true)
        PreferenceStore.putValue(app, "user_id", user.userId!!)
        // The "security" identity is what lets aSecurityOfficerCreatesARunGroupThatWaitsForReview
        // reach the create form; stop() sets it back to "".
        PreferenceStore.putValue(app, "identity", "security")
    }

    @After
    fun stop() {
        // The app's event bus is static: the screens go, so none of them takes a later test's events, and
        // what they post on leaving is taken here, so no screen of a later test takes it as its own.
        controller?.run {
            get().supportFragmentManager.run { beginTransaction().remove(findFragmentById(R.id.host_fragment)!!).commitNowAllowingStateLoss() }
            // Settling after the host fragment is removed lets the screens' leaving work run
            // before the activity is paused and destroyed.
            settle()
            pause().stop().destroy()
            val owner = object : LifecycleOwner {
                // A lifecycle owner that is already STARTED; createUnsafe skips the main-thread
                // check on its registry.
                val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }
                override fun getLifecycle(): Lifecycle = registry
            }
            // Reads LiveDataBus's private events map by reflection. Observing each LiveData with
            // the started owner hands any held value to the empty observer, and removeObservers
            // then detaches it again.
            val events = LiveDataBus::class.java.getDeclaredField("events").apply { isAccessible = true }.get(LiveDataBus.instance)
            (events as Map<*, *>).values.forEach { (it as LiveData<Any?>).run { observe(owner) {}; removeObservers(owner) } }
        }
        // The server is stopped only after the screens are gone.
        server.stop()
        // The store outlives the test in this JVM: the next test class starts as a plain member again.
        runBlocking { PreferenceStore.putValue(RuntimeEnvironment.getApplication(), "identity", "") }
    }

    /** The app's one HTTP client, to tell when its requests to the stand-in have all come back. */
    private val http by lazy {
        // Kotlin keeps a by-lazy property in a field named client$delegate. Reading its value
        // gives the same OkHttpClient instance the app's requests run on, and creates it if it
        // does not exist yet.
        val field = ServiceLocator::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }
        (field.get(ServiceLocator) as Lazy<*>).value as okhttp3.OkHttpClient
    }

    /**
     * Runs the main looper for ~2.5 s, and on while a request to the stand-in is in flight and for 5 steps
     * after (its answer is parsed off the main thread before the screen gets it).
     */
    private fun settle() {
        // steps counts loop passes, and quiet counts passes in a row with no call running or
        // queued.
        var steps = 0
        var quiet = 0
        // At least 20 passes always run, and at most 150. Past 20, the loop ends after 5 quiet
        // passes in a row; for example, if a call finishes during pass 30, the loop stops when
        // steps reaches 35.
        while (steps < 150 && (steps < 20 || quiet < 5)) {
            // Any running or queued call resets quiet to 0, so the quiet count starts only after
            // the last reply arrives.
            quiet = if (http.dispatcher.runningCallsCount() + http.dispatcher.queuedCallsCount() > 0) 0 else quiet + 1
            // Advances the main looper's clock by 100 ms and runs whatever falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor only moves the looper's clock, so a real sleep gives OkHttp's own threads
            // time to send requests and read replies.
            Thread.sleep(30)
            steps++
        }
    }

    /**
     * Collects the text of every TextView in depth-first child order, EditText and Button
     * included, since both extend TextView; tabs and row checks rely on that order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, in depth-first order, whose text matches exactly, or null;
     * callers use !! so a missing label fails at that line.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Throws if the fragment has no view yet or holds no view with this id.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /** Starts the main screen and goes where the app's own code navigates with this action. */
    private fun open(action: Int, args: Bundle? = null): Fragment {
        // Each call builds and sets up a new MainActivity and replaces controller, so stop() tears
        // down only the last one. The settle lets the start screen finish loading before the
        // navigation below.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        settle()
        return go(action, args)
    }

    /** Goes on, in the started main screen, where the app's own code navigates with this action. */
    private fun go(action: Int, args: Bundle? = null): Fragment {
        // Navigates on the activity open() started; go is not usable before open.
        host().navController.navigate(action, args)
        settle()
        return screen()
    }

    /**
     * Seeds an approved group with join_in_type afterauth; the join-policy test expects it to
     * become rightnow, and the create test expects new groups to get afterauth too.
     */
    private fun group(name: String, owner: Long, status: String = "normal"): Long =
        server.add("run_group", mapOf("name" to name, "city" to "杭州", "user_id" to owner, "status" to status,
            "setup" to "ok", "join_in_type" to "afterauth"))

    private fun homeArgs(id: Long, name: String, owner: Long) = Bundle().apply {
        // The parcelable narrows the long ids to Int to match RunGroupData.
        putParcelable("runGroupData", RunGroupData(id = id.toInt(), name = name, userId = owner.toInt(), status = "normal"))
        // The home is told it is the user's own group exactly when the owner is the signed-in
        // user.
        putBoolean("isMyCreateRunGroup", owner == me)
    }

    /** The PK details' arguments, as the PK tab passes them. */
    private fun pkArgs(pk: Long, groupId: Long) = Bundle().apply {
        putInt("runGroupId", groupId.toInt())
        // The PK is fetched through the app's own API, so the screen gets the bean the app itself
        // parses; single() fails unless exactly one PK has this id.
        putParcelable("garmeTraData", runBlocking { api.listGarmeTras(mapOf("id" to pk)).data()!!.data!!.single() })
    }

    private fun rowWith(rows: RecyclerView, text: String): View =
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it).contains(text) }

    /** Taps [view] as a finger does: a press and a release at its middle, sent through the window to the view that takes them. */
    private fun tap(view: View) {
        // The view's position in the window is measured, and both events aim at its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            val e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            // Dispatching from the root view sends the events down the hierarchy as a real touch,
            // unlike performClick on the view itself.
            view.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        settle()
    }

    private fun confirmDialog(button: String) {
        // The newest dialog still showing is used, so dialogs the test has already answered are
        // skipped.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        withText(dialog.window!!.decorView, button)!!.performClick()
        settle()
    }

    @Test
    fun groupsICreatedListAndOpenTheirHomeWithItsTabs() {
        // One group owned by the user; the created-groups list below is expected to show it in its
        // first row.
        group("晨跑团", me)
        val menu = open(R.id.action_myRunGroupFragment)
        menu.find<View>(R.id.lineCreatePt).performClick()
        settle()
        val list = screen().find<RecyclerView>(R.id.recyclerView)
        assertTrue(texts(list).contains("晨跑团"))
        // The only row is the seeded group.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val home = screen()
        assertTrue(home is RunGroupHomeFragment)
        assertEquals("晨跑团", home.find<TextView>(R.id.tvName).text.toString())
        val tabs = texts(home.find<View>(R.id.magic_indicator))
        // The home's tabs are checked in order, not only that they exist.
        assertEquals(listOf("活动", "PK", "成员", "相册"), tabs)
        // The activity tab has loaded: no 请稍后 dialog stays over the home.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun groupsIJoinedListWithoutMyOwn() {
        // add on the user table returns the new user's id, which serves as the group's owner.
        val other = server.add("user", mapOf("nickname" to "团长甲"))
        val joined = group("夜跑团", other)
        server.add("run_group_user", mapOf("run_group_id" to joined, "user_id" to me, "status" to "normal"))
        val mine = group("我的团", me)
        // The user is owner and member of 我的团, yet the joined-groups list must leave it out.
        server.add("run_group_user", mapOf("run_group_id" to mine, "user_id" to me, "status" to "normal"))
        val menu = open(R.id.action_myRunGroupFragment)
        menu.find<View>(R.id.lineJoinPt).performClick()
        settle()
        val shown = texts(screen().find<View>(R.id.recyclerView))
        assertTrue(shown.contains("夜跑团"))
        assertTrue(!shown.contains("我的团"))
    }

    @Test
    fun joiningFromTheGroupHomeSendsAWaitingRequestToTheLeader() {
        val other = server.add("user", mapOf("nickname" to "团长乙"))
        val id = group("周末团", other)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        // The leader's nickname is shown after the 团长： prefix.
        assertTrue(texts(home.requireView()).contains("团长：团长乙"))
        home.find<View>(R.id.btnJoinRunGroup).performClick()
        settle()
        val joined = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).queryRunGroupUsers(mapOf("run_group_id" to id, "user_id" to me))
                .data()!!.data!!
        }
        // Exactly one membership row for the user, still waiting for the leader.
        assertEquals("waiting", joined.single().status)
        // The join button changes its label on the same screen after the request goes through.
        assertEquals("审核中", home.find<TextView>(R.id.btnJoinRunGroup).text.toString())
    }

    @Test
    fun membersTabCountsTheMembersWithTheLeaderFirst() {
        val id = group("晨跑团", me)
        // The leader is also stored as a member row, so the count is 2: the leader plus one other
        // member.
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        val other = server.add("user", mapOf("nickname" to "队员丙"))
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.find<View>(R.id.magic_indicator), "成员")!!.performClick()
        settle()
        // The members tab is located by its member-count view rather than by type; if no tab has
        // that view, the failure lists the child fragments and the home's texts.
        val members = home.childFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.tvMemberCount) != null }
            ?: throw AssertionError("tabs: " + home.childFragmentManager.fragments + " " + texts(home.requireView()))
        assertEquals("共2人", members.find<TextView>(R.id.tvMemberCount).text.toString())
        // The first role label in the list, 团长 or 成员, must be 团长, which puts the leader's row
        // first.
        assertEquals("团长", texts(members.find<View>(R.id.recyclerView)).first { it == "团长" || it == "成员" })
    }

    @Test
    fun approvingAJoinRequestMakesTheUserAMember() {
        val id = group("晨跑团", me)
        val other = server.add("user", mapOf("nickname" to "申请者丁"))
        // The stand-in records the leader's join request as the server does when a user asks to join.
        server.add("user_actions", mapOf("to_user" to me, "user_id" to other, "run_group_id" to id, "status" to "waiting"))
        // The waiting membership row; approving the request must turn this row's status to normal.
        val user = server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "waiting"))
        val review = open(R.id.action_applyJoinFragment, Bundle().apply { putInt("groupId", id.toInt()) })
        withText(review.requireView(), "同意")!!.performClick()
        // Tapping 同意 opens a confirmation dialog, and only 确定 in it sends the approval.
        confirmDialog("确定")
        val row = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).queryRunGroupUsers(mapOf("id" to user)).data()!!.data!!.single()
        }
        assertEquals("normal", row.status)
        // The row on the review screen now shows 已同意.
        assertTrue(texts(review.requireView()).contains("已同意"))
    }

    @Test
    fun publishingANoticeSendsItForReview() {
        val id = group("晨跑团", me)
        val notice = open(R.id.action_submitNoticeFragment, Bundle().apply { putInt("runGroupId", id.toInt()) })
        notice.find<EditText>(R.id.etNoticeContent).setText("周六早上七点集合")
        withText(notice.requireView(), "发布")!!.performClick()
        settle()
        val sent = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listRunGroupNotices(
                com.alvilio.horse.baselibrary.bean.BasicListBean(1, 10, group_id = id.toInt())).data()!!.data!!
        }
        // Exactly one notice for the group, holding the typed content and still waiting for
        // review.
        assertEquals("周六早上七点集合", sent.single()!!.content)
        assertEquals("waiting", sent.single()!!.status)
    }

    /**
     * Depth-first search for the first view of the given class; returns null when none is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Opens the picker behind this bar, picks tomorrow at hour:00 and confirms. */
    private fun pickTime(bar: View, hour: Int) {
        // The click opens a dialog holding both a DatePicker and a TimePicker; settle lets it show
        // before the pickers are looked up.
        bar.performClick()
        settle()
        val root = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Tomorrow, so the picked time always lies after the moment the test runs.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Calendar.MONTH counts from 0, as DatePicker.updateDate does, so the month passes over
        // unchanged.
        find(root, DatePicker::class.java)!!.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
        find(root, TimePicker::class.java)!!.apply { this.hour = hour; minute = 0 }
        withText(root, "确定")!!.performClick()
        settle()
    }

    @Test
    fun aLeaderPublishesAClockInRunFromTheActivitiesTab() {
        val id = group("晨跑团", me)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        // The activities tab is present as soon as the home opens, with no tab click.
        val tab = home.childFragmentManager.fragments.first { it is RunGroupActivityItemFragment }
        tab.find<View>(R.id.btnSubmitActivity).performClick()
        settle()
        // The first screen offers the kinds of activity; lineDKYP leads to the clock-in form
        // checked as type clockin below.
        screen().find<View>(R.id.lineDKYP).performClick()
        settle()
        val form = screen()
        form.find<EditText>(R.id.etName).setText("周六打卡")
        form.find<EditText>(R.id.etActivityTip).setText("西湖边集合")
        // Start at 08:00 and end at 10:00 tomorrow.
        pickTime(form.find(R.id.settingBarStartTime), 8)
        pickTime(form.find(R.id.settingBarEndTime), 10)
        form.find<View>(R.id.btnSubmit).performClick()
        settle()
        val created = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listRunGroupActivities(RunGroupActivityRequest(1, 20, id.toInt())).data()!!.data!!
        }
        assertEquals("周六打卡", created.single().name)
        assertEquals("clockin", created.single().type)
        // The picker keeps the seconds of the moment it opened: the ends are checked as the user sees them
        assertEquals(listOf("08:00", "10:00"), created.single().let { listOf(it.startTime!!, it.endTime!!) }
            .map { java.text.SimpleDateFormat("HH:mm").format(it * 1000L) })
        // After publishing, the app lands on the release-success screen.
        assertTrue(screen() is ReleaseSuccessFragment)
    }

    @Test
    fun thePkTabListsThePksTheGroupStarted() {
        val id = group("晨跑团", me)
        // The PK row plus a garme_tra_group row entering the group into it; the tab lists the PK
        // under this group.
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "五公里PK", "pk_type" to "public", "status" to "normal"))
        server.add("garme_tra_group", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.find<View>(R.id.magic_indicator), "PK")!!.performClick()
        settle()
        assertTrue(texts(home.requireView()).contains("五公里PK"))
    }

    @Test
    fun thePhotosTabShowsTheGroupsApprovedPhotos() {
        val other = server.add("user", mapOf("nickname" to "团长戊"))
        val id = group("周末团", other)
        server.add("run_group_images", mapOf("group_id" to id, "user_id" to other, "image" to "/uploads/a.jpg", "status" to "normal"))
        // The waiting photo must stay hidden, so the album grid holds only the one normal photo.
        server.add("run_group_images", mapOf("group_id" to id, "user_id" to other, "image" to "/uploads/b.jpg", "status" to "waiting"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        withText(home.find<View>(R.id.magic_indicator), "相册")!!.performClick()
        settle()
        val photos = home.childFragmentManager.fragments.first { it is SportsPhotosItemFragment }
        assertEquals(1, photos.find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun theLeaderSetsTheJoinPolicyFromTheGroupSettings() {
        val id = group("晨跑团", me)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.requireView(), "设置")!!.performClick()
        settle()
        screen().find<View>(R.id.settingBarJoinSetting).performClick()
        settle()
        // Choosing the unlimited option saves the policy at once, with no separate save step.
        screen().find<View>(R.id.lineUnlimited).performClick()
        settle()
        val saved = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
                com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest(1, 10, null, id = id.toInt())).data()!!.data!!
        }
        assertEquals("rightnow", saved.single().joinInType)
    }

    /** Taps the view that opens the image picker and answers the system picker with one PNG. */
    private fun pickImage(view: View) {
        // The click has to start the system picker; if it starts nothing, the started intent is
        // null and the test fails here.
        view.performClick()
        settle()
        val shadow = shadowOf(activity)
        val started = shadow.nextStartedActivityForResult
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick.png")
        // Writes an 8 by 8 PNG into the cache directory, so the app receives a real image file to
        // read and upload.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the recorded request with RESULT_OK and the file's Uri, as the system picker
        // would.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    @Test
    fun aSecurityOfficerCreatesARunGroupThatWaitsForReview() {
        // The create button below is reached with the security identity written in logIn.
        val menu = open(R.id.action_myRunGroupFragment)
        menu.find<View>(R.id.lineCreatePt).performClick()
        settle()
        screen().find<View>(R.id.btnCreateRunGroup).performClick()
        settle()
        val form = screen()
        form.find<EditText>(R.id.etName).setText("新跑团")
        form.find<View>(R.id.lineChooseCity).performClick()
        settle()
        // The city dialog is confirmed with whatever it preselects.
        confirmDialog("确定")
        form.find<View>(R.id.lineJoinType).performClick()
        settle()
        // The first option of the join-type dialog, tvMethodOne, yields the afterauth policy
        // asserted below.
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(com.alvilio.horse.baselibrary.R.id.tvMethodOne)!!.performClick()
        settle()
        pickImage(form.find(R.id.coilImage))
        form.find<View>(R.id.btnCreateRunGroup).performClick()
        settle()
        val created = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
                com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest(1, 10, me.toInt())).data()!!.data!!
        }
        assertEquals("新跑团", created.single().name)
        assertEquals("afterauth", created.single().joinInType)
        // An image path holding /uploads/ shows that the picked file was uploaded before the group
        // was created.
        assertTrue(created.single().image!!.contains("/uploads/"))
    }

    /** Opens the album page from the photos tab of my group [id] and picks one photo on it. */
    private fun albumWithAPhoto(id: Long): Fragment {
        // Opens the group's home as its leader; the album's submit button sits on the photos tab.
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        val photos = home.childFragmentManager.fragments.first { it is SportsPhotosItemFragment }
        photos.find<View>(R.id.btnSubmit).performClick()
        settle()
        val album = screen()
        // The first cell of the album page's grid opens the image picker.
        pickImage(album.find<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(0)!!.itemView)
        return album
    }

    @Test
    fun theLeaderPublishesAlbumPhotosForReview() {
        val id = group("晨跑团", me)
        val album = albumWithAPhoto(id)
        album.find<View>(R.id.btnSubmit).performClick()
        settle()
        val sent = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listRunGroupImages(
                com.alvilio.horse.rungroup.bean.request.RunGroupImagesRequest(1, 20, id.toInt(), null)).data()!!.data!!
        }
        // Exactly one image is stored for the group, the one picked.
        assertEquals(1, sent.size)
        assertTrue(sent.single().image!!.contains("/uploads/"))
    }

    @Test
    fun anAlbumThatCannotBeSentSaysSoAndStaysOpen() {
        val album = albumWithAPhoto(group("晨跑团", me))
        // The server is gone when the photo is sent.
        server.stop()
        album.find<View>(R.id.btnSubmit).performClick()
        settle()
        // A new, empty server is started so that stop() still has a running server to stop; the
        // assertions below do not need its data.
        server = RunGroupServer.start()
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().view!!).contains("发布失败"))
        // A failed send leaves the album screen showing instead of navigating away.
        assertSame(album, screen())
    }

    @Test
    fun aMemberSignsUpForAClockInRunFromItsDetails() {
        val other = server.add("user", mapOf("nickname" to "团长己"))
        val id = group("周末团", other)
        // The user is a plain member here; the leader is another user.
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        val run = server.add("run_group_activity", mapOf("group_id" to id, "user_id" to other, "type" to "clockin",
            "name" to "周日打卡", "content" to "环湖", "status" to "normal", "start_time" to 1, "end_time" to 2))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        val tab = home.childFragmentManager.fragments.first { it is RunGroupActivityItemFragment }
        // The group's only activity sits in the first row.
        tab.find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val details = screen()
        assertEquals("周日打卡", details.find<TextView>(R.id.tvTitle).text.toString())
        // On this details screen btnActivityDetails is the sign-up button.
        details.find<View>(R.id.btnActivityDetails).performClick()
        settle()
        val signed = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listRunGroupActivityUsers(
                com.alvilio.horse.rungroup.bean.request.RunGroupActivityUserRequest(run.toInt(), id.toInt(), 1, 20)).data()!!.data!!
        }
        // Exactly one sign-up, and it belongs to the signed-in user.
        assertEquals(me.toInt(), signed.single().userId)
    }

    @Test
    fun aClockInRunsDetailsScrollToItsLastMember() {
        val other = server.add("user", mapOf("nickname" to "团长己"))
        val id = group("周末团", other)
        val run = server.add("run_group_activity", mapOf("group_id" to id, "user_id" to other, "type" to "clockin",
            "name" to "周日打卡", "status" to "normal", "start_time" to 1, "end_time" to 2))
        // Each pass adds a new user and signs that user up, so the activity has 12 members.
        repeat(12) { server.add("run_group_activity_user", mapOf("group_id" to id, "activity_id" to run, "user_id" to server.add("user", mapOf("nickname" to "队员$it")))) }
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        home.childFragmentManager.fragments.first { it is RunGroupActivityItemFragment }
            .find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val members = screen().find<RecyclerView>(R.id.recyclerView)
        // The details list holds all 12 members, not only a first page of them.
        assertEquals(12, members.adapter!!.itemCount)
        assertTrue(lastRowScrollsIntoView(members))
    }

    @Test
    fun aMemberSignsUpForAPublicPkFromThePkTab() {
        val id = group("晨跑团", me)
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        // A started public PK with room for 10 runners and 2 groups; the group's own entry below
        // puts the group into it.
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "五公里PK", "pk_type" to "public",
            "pk_subject" to "time", "status" to "starting", "register_num" to 10, "group_num" to 2, "mileage" to "5"))
        server.add("garme_tra_group", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.find<View>(R.id.magic_indicator), "PK")!!.performClick()
        settle()
        val tab = home.childFragmentManager.fragments.first { it is PKItemFragment }
        tab.find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertTrue(screen() is PKGameDetailsFragment)
        // btnSave opens a confirmation dialog, and the sign-up is sent only after 确定.
        screen().find<View>(R.id.btnSave).performClick()
        settle()
        confirmDialog("确定")
        val users = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listGarmeTraUsers(mapOf("pk_id" to pk)).data()!!.data!!
        }
        // Exactly one runner is entered, and it is the signed-in user.
        assertEquals(me.toInt(), users.single().userId)
    }

    @Test
    fun theLeaderRemovesAMemberFromMemberManagement() {
        val id = group("晨跑团", me)
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        val other = server.add("user", mapOf("nickname" to "队员庚"))
        // The membership id is kept so the row can be read back directly after the removal.
        val membership = server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.find<View>(R.id.magic_indicator), "成员")!!.performClick()
        settle()
        home.childFragmentManager.fragments.first { it is RunGroupMembersItemFragment }.find<View>(R.id.tvMemberManage).performClick()
        settle()
        val manage = screen()
        val rows = manage.find<RecyclerView>(R.id.recyclerView)
        val row = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { texts(it).contains("队员庚") }
        // The delete control inside the chosen member's row opens a confirmation dialog.
        row.findViewById<View>(R.id.tvDeleteMember)!!.performClick()
        confirmDialog("确定")
        val left = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).queryRunGroupUsers(mapOf("id" to membership)).data()!!.data!!.single()
        }
        // Removal keeps the membership row and marks it done.
        assertEquals("done", left.status)
        // The management list drops the removed member without reopening the screen.
        assertTrue(!texts(manage.find(R.id.recyclerView)).contains("队员庚"))
    }

    @Test
    fun aVisitorReadsTheGroupNoticeFromItsHome() {
        val other = server.add("user", mapOf("nickname" to "团长辛"))
        val id = group("周末团", other)
        server.add("run_group_notice", mapOf("group_id" to id, "user_id" to other, "content" to "本周日停跑一次", "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "周末团", other))
        home.find<View>(R.id.lineNotice).performClick()
        settle()
        // A visitor who is not the owner still opens the notice and reads its content.
        assertEquals("本周日停跑一次", screen().find<TextView>(R.id.tvDQNoticeContent).text.toString())
    }

    @Test
    fun aLeaderStartsAPublicPkFromThePkTab() {
        // A run_group_set row of type pk is seeded before the PK form opens.
        server.add("run_group_set", mapOf("type" to "pk", "name" to "PK跑团数", "num" to 5))
        val id = group("晨跑团", me)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.find<View>(R.id.magic_indicator), "PK")!!.performClick()
        settle()
        home.childFragmentManager.fragments.first { it is PKItemFragment }.find<View>(R.id.btnSubmitActivity).performClick()
        settle()
        screen().find<View>(R.id.linePKS).performClick()
        settle()
        val form = screen()
        form.find<EditText>(R.id.etName).setText("十公里PK")
        pickTime(form.find(R.id.settingBarStartTime), 8)
        pickTime(form.find(R.id.settingBarEndTime), 10)
        // The form takes 2 groups and 10 runners.
        form.find<EditText>(R.id.etRunGroupNumber).setText("2")
        form.find<EditText>(R.id.etCSNumber).setText("10")
        form.find<View>(R.id.settingBarPKJob).performClick()
        settle()
        // The PK-type dialog is confirmed with its preselected choice, which the server then
        // stores as pkSubject time.
        confirmDialog("确定")
        form.find<View>(R.id.settingBarLC).performClick()
        settle()
        val mileage = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Sets the ruler to 10 on a 0 to 50 scale in steps of 0.1 before the dialog's tvCommit is
        // pressed.
        find(mileage, RulerView::class.java)!!.setValue(10f, 0f, 50f, 0.1f)
        mileage.findViewById<View>(com.alvilio.horse.baselibrary.R.id.tvCommit)!!.performClick()
        settle()
        form.find<View>(R.id.btnSubmit).performClick()
        settle()
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Exactly one PK belongs to the group, the one just submitted.
        val pk = runBlocking { api.listGarmeTras(mapOf("group_id" to id)).data()!!.data!! }.single()
        assertEquals("十公里PK", pk.name)
        assertEquals("public", pk.pkType)
        assertEquals("time", pk.pkSubject)
        val entries = runBlocking { api.listGarmeTraGroups(mapOf("pk_id" to pk.id)).data()!!.data!! }
        // Submitting also enters the leader's own group into the PK, and as its only group.
        assertEquals(id.toInt(), entries.single().groupId)
        // Back on the home, the PK tab lists it unpulled, and it opens going on.
        screen().find<View>(R.id.tvBack).performClick()
        settle()
        val tab = home.childFragmentManager.fragments.first { it is PKItemFragment }
        rowWith(tab.find(R.id.recyclerView), "十公里PK").performClick()
        settle()
        // On the PK opened again from the tab, the save button is enabled.
        assertTrue(screen().find<View>(R.id.btnSave).isEnabled)
    }

    @Test
    fun aNewGroupNameWaitsForReview() {
        val id = group("晨跑团", me)
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.requireView(), "设置")!!.performClick()
        settle()
        screen().find<View>(R.id.settingBarRunGroupName).performClick()
        settle()
        screen().find<EditText>(R.id.etRunGroupName).setText("晨光跑团")
        screen().find<View>(R.id.btnCommit).performClick()
        settle()
        val pending = runBlocking {
            // The new name is stored as a pending name property for this user and group, waiting
            // for review.
            ServiceLocator.get(RunGroupApi::class.java).queryUserProperty(me.toInt(), id.toInt(), "name", null).data()!!
        }
        assertEquals("晨光跑团", pending.single().property)
        assertEquals("waiting", pending.single().status)
    }

    @Test
    fun theLeaderDissolvesTheGroup() {
        val id = group("晨跑团", me)
        // Reaches the group through the created-groups list, so after dissolving the test can
        // check that very list.
        open(R.id.action_myRunGroupFragment).find<View>(R.id.lineCreatePt).performClick()
        settle()
        val list = screen().find<RecyclerView>(R.id.recyclerView)
        rowWith(list, "晨跑团").performClick()
        settle()
        withText(screen().requireView(), "设置")!!.performClick()
        settle()
        screen().find<View>(R.id.btnDissolution).performClick()
        settle()
        confirmDialog("确定")
        val left = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
                com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest(1, 10, null, id = id.toInt())).data()!!.data!!
        }
        // Asking by the group's id returns nothing once it is dissolved.
        assertTrue(left.isEmpty())
        // The list fetched earlier no longer shows the group after returning to it.
        assertTrue(!texts(list).contains("晨跑团"))
    }

    @Test
    fun theLeaderHandsTheGroupOverToAMember() {
        val id = group("晨跑团", me)
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        val other = server.add("user", mapOf("nickname" to "队员壬", "uuid" to "u-ren"))
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to other, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me))
        withText(home.requireView(), "设置")!!.performClick()
        settle()
        screen().find<View>(R.id.settingBarYJ).performClick()
        settle()
        val rows = screen().find<RecyclerView>(R.id.recyclerView)
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { texts(it).contains("队员壬") }.performClick()
        settle()
        confirmDialog("确定")
        val group = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
                com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest(1, 10, null, id = id.toInt())).data()!!.data!!.single()
        }
        // The group's owner is now the chosen member.
        assertEquals(other.toInt(), group.userId)
    }

    @Test
    fun anAlbumPhotoStoredByItsUploadPathOpensFullScreen() {
        // An 8 by 8 PNG encoded in memory, uploaded through the API so the stored image path is
        // one the server itself returned.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = runBlocking { ServiceLocator.get(RunGroupApi::class.java).uploadFile(okhttp3.MultipartBody.Part.createFormData("file", "a.png",
            okhttp3.RequestBody.create(null, png.toByteArray()))).data()!!.url!! }
        val other = server.add("user", mapOf("nickname" to "团长癸"))
        val id = group("相册团", other)
        server.add("run_group_images", mapOf("group_id" to id, "user_id" to other, "image" to url, "status" to "normal"))
        val home = open(R.id.action_runGroupHomeFragment, homeArgs(id, "相册团", other))
        withText(home.find<View>(R.id.magic_indicator), "相册")!!.performClick()
        settle()
        val photos = home.childFragmentManager.fragments.first { it is SportsPhotosItemFragment }
        photos.find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.coilImage)!!.performClick()
        // Robolectric records the viewer's start instead of launching it, so the test builds the
        // viewer from the intent the click sent.
        val viewer = Robolectric.buildActivity(com.galrirel.android.imagepickerlibrary.imagepicker.ui.ImageViewerActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        settle()
        // The viewer gets the stored upload path as an http url, and its current page shows a
        // loaded drawable.
        assertTrue(viewer.imagePaths!!.single().startsWith("http://"))
        assertTrue((viewer.adapter!!.getCurrentView() as android.widget.ImageView).drawable != null)
    }

    @Test
    fun aDesignatedPkInvitesOnlyTheTickedGroupsAndItsRecordShowsThemWaiting() {
        val id = group("晨跑团", me)
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "指定PK", "pk_type" to "point"))
        val other = server.add("user", mapOf("nickname" to "团长癸"))
        // Adds three other groups owned by another leader; onEach keeps the names list for the
        // taps below.
        val names = listOf("甲团", "乙团", "丙团").onEach { group(it, other) }
        // groupNum 2 lets at most two groups be ticked for this PK.
        val choose = open(R.id.action_chooseRunGroupFragment, Bundle().apply { putInt("groupNum", 2); putInt("pkId", pk.toInt()) })
        // The ticks go through tap, a real touch on each checkbox; the third tick must be refused
        // with the limit toast.
        names.forEach { tap(rowWith(choose.find(R.id.recyclerView), it).findViewById<View>(R.id.checkBox_icon)!!) }
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().view!!).contains("最多选择2个跑团"))
        choose.find<View>(R.id.btnSubmit).performClick()
        settle()
        // Only the two accepted groups are invited.
        assertEquals(2, runBlocking { api.listGarmeTraGroups(mapOf("pk_id" to pk)).data()!!.data!! }.size)
        val record = go(R.id.action_invitationRecordFragment, Bundle().apply { putInt("pkId", pk.toInt()) })
        // The invitation record shows each of the two invites as 待同意.
        assertEquals(2, texts(record.find(R.id.recyclerView)).count { it == "待同意" })
    }

    @Test
    fun aMemberOfAnEnteredGroupSignsUpWithItFromAnotherGroupsPk() {
        val other = server.add("user", mapOf("nickname" to "团长子"))
        val theirs = group("周末团", other)
        val mine = group("夜跑团", other)
        server.add("run_group_user", mapOf("run_group_id" to mine, "user_id" to me, "status" to "normal"))
        val pk = server.add("garme_tra", mapOf("group_id" to theirs, "user_id" to other, "name" to "周末PK", "pk_type" to "public",
            "register_num" to 10, "group_num" to 2))
        // Both groups are entered into the PK, so the member of 夜跑团 can sign up under it.
        listOf(theirs, mine).forEach { server.add("garme_tra_group", mapOf("group_id" to it, "pk_id" to pk, "user_id" to other, "status" to "done")) }
        val details = open(R.id.action_pkGameDetailsFragment, pkArgs(pk, theirs))
        // The invitation record entry is not offered to someone outside the PK's own group.
        assertTrue(!texts(details.requireView()).contains("邀请记录"))
        details.find<View>(R.id.btnSave).performClick()
        confirmDialog("确定")
        val entry = runBlocking { api.listGarmeTraUsers(mapOf("pk_id" to pk)).data()!!.data!! }.single()
        // The sign-up is filed under the user's own group, not under the group that opened the PK.
        assertEquals(mine.toInt(), entry.groupId)
    }

    @Test
    fun aVisitorOfAnotherGroupsPkCanNeitherCancelItNorWithdraw() {
        val other = server.add("user", mapOf("nickname" to "团长寅"))
        val theirs = group("周末团", other)
        val pk = server.add("garme_tra", mapOf("group_id" to theirs, "user_id" to other, "name" to "周末PK", "pk_type" to "public",
            "status" to "starting", "register_num" to 10, "group_num" to 2))
        server.add("garme_tra_group", mapOf("group_id" to theirs, "pk_id" to pk, "user_id" to other, "status" to "done"))
        val details = open(R.id.action_pkGameDetailsFragment, pkArgs(pk, theirs))
        // Neither the cancel-PK nor the withdraw button is shown to this visitor.
        assertTrue(!details.find<View>(R.id.btnCancelPK).isShown && !details.find<View>(R.id.btnCancelBM).isShown)
    }

    @Test
    fun aPksDetailsScrollToItsLastGroupAndMember() {
        val id = group("晨跑团", me)
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "五公里PK", "pk_type" to "public",
            "status" to "starting", "register_num" to 10, "group_num" to 3))
        server.add("garme_tra_group", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me, "status" to "done"))
        val other = server.add("user", mapOf("nickname" to "团长卯"))
        // Two more groups entered into the PK, three groups in all.
        listOf("甲团", "乙团").forEach { server.add("garme_tra_group", mapOf("group_id" to group(it, other), "pk_id" to pk, "user_id" to other, "status" to "done")) }
        // Six runners signed up in the user's group.
        repeat(6) { server.add("garme_tra_user", mapOf("group_id" to id, "pk_id" to pk, "user_id" to server.add("user", mapOf("nickname" to "队员$it")))) }
        val details = open(R.id.action_pkGameDetailsFragment, pkArgs(pk, id))
        // The groups list holds the 3 groups and the runners list holds the 6 runners.
        assertEquals(listOf(3, 6), listOf(R.id.recyclerView, R.id.recyclerView1).map { details.find<RecyclerView>(it).adapter!!.itemCount })
        assertTrue(lastRowScrollsIntoView(details.find(R.id.recyclerView)) && lastRowScrollsIntoView(details.find(R.id.recyclerView1)))
    }

    @Test
    fun aRunnerWithdrawsFromADesignatedPk() {
        val id = group("晨跑团", me)
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "指定PK", "pk_type" to "point",
            "register_num" to 10, "group_num" to 2))
        server.add("garme_tra_group", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me, "status" to "done"))
        server.add("garme_tra_user", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me))
        // A PK of type point opens through its own details action.
        val details = open(R.id.action_pointPKGameDetailsFragment, pkArgs(pk, id))
        // On this PK the button to choose a group for signing up is hidden.
        assertTrue(!details.find<View>(R.id.btnChooseBMRunGroup).isShown)
        details.find<View>(R.id.btnCancelBM).performClick()
        confirmDialog("确定")
        // After withdrawing, the PK has no runner left.
        assertTrue(runBlocking { api.listGarmeTraUsers(mapOf("pk_id" to pk)).data()!!.data!! }.isEmpty())
    }

    @Test
    fun aLeaderInvitesAnotherGroupIntoHisPkOnce() {
        val id = group("晨跑团", me)
        val theirs = group("周末团", server.add("user", mapOf("nickname" to "团长丑")))
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "五公里PK", "pk_type" to "public"))
        val invite = open(R.id.action_inviteRunGroupFragment, Bundle().apply { putInt("pkId", pk.toInt()); putInt("groupId", id.toInt()) })
        rowWith(invite.find(R.id.recyclerView), "周末团").performClick()
        // Commit is pressed twice; the second press must not send a second invitation.
        repeat(2) { invite.find<View>(R.id.btnCommit).performClick(); settle() }
        val sent = runBlocking { api.listGarmeTraGroups(mapOf("pk_id" to pk)).data()!!.data!! }
        // Only one invitation is stored, for the other group.
        assertEquals(listOf(theirs.toInt()), sent.map { it.groupId })
        // The second press ends with a toast saying the invitation was already sent.
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().view!!).contains("已向该跑团申请邀请加入"))
    }

    @Test
    fun theLeaderAssignsMembersToThePkWithinItsLimit() {
        val id = group("晨跑团", me)
        server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to me, "status" to "normal"))
        listOf("队员甲", "队员乙").forEach {
            server.add("run_group_user", mapOf("run_group_id" to id, "user_id" to server.add("user", mapOf("nickname" to it)), "status" to "normal"))
        }
        val pk = server.add("garme_tra", mapOf("group_id" to id, "user_id" to me, "name" to "五公里PK", "pk_type" to "public",
            "register_num" to 1, "group_num" to 2))
        server.add("garme_tra_group", mapOf("group_id" to id, "pk_id" to pk, "user_id" to me, "status" to "done"))
        open(R.id.action_pkGameDetailsFragment, pkArgs(pk, id)).find<View>(R.id.tvYQ).performClick()
        settle()
        val choose = screen()
        listOf("队员甲", "队员乙").forEach { rowWith(choose.find(R.id.recyclerView), it).performClick() }
        choose.find<View>(R.id.btnCommit).performClick()
        settle()
        val runners = runBlocking { api.listGarmeTraUsers(mapOf("pk_id" to pk)).data()!!.data!! }
        // Exactly one runner is stored, under the leader's group.
        assertEquals(listOf(id.toInt()), runners.map { it.groupId })
        // Committing the choice returns to the PK details.
        assertTrue(screen() is PKGameDetailsFragment)
    }

    @Test
    fun inviteFriendsOpensTheGroupsShareCard() {
        val id = group("晨跑团", me)
        open(R.id.action_runGroupHomeFragment, homeArgs(id, "晨跑团", me)).find<View>(R.id.btnInviteFriends).performClick()
        settle()
        val card = ShadowDialog.getShownDialogs().last { it.isShowing }
        // The share card dialog shows the group's name.
        assertEquals("晨跑团", card.findViewById<TextView>(com.alvilio.horse.baselibrary.R.id.tvRunGroupName)!!.text.toString())
        // lineDown closes the card, which is checked through isShowing.
        card.findViewById<View>(com.alvilio.horse.baselibrary.R.id.lineDown)!!.performClick()
        settle()
        assertTrue(!card.isShowing)
    }
}
