/*
 * Walks a logged-in user through MainActivity's home tab and the outdoor and indoor run preps,
 * with data placed on RunGroupServer and then read back from the screens. Before each test the
 * user logs in over the API with the SMS code the server recorded, and the token is stored before
 * MainActivity is built. Screens are reached through the nav host's primary navigation fragment.
 * Work is split between the main looper and request threads, so tests settle the looper in rounds
 * padded with real sleep, and they await conditions before asserting. Teardown destroys the
 * activity, then clears the preps' data-store keys and waits for that edit before it stops the
 * server.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.keepalive.IndoorRunningService
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.IndoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.fragment.home.accumulatedmileage.AccumulatedMileageFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.EntryContestFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.entrycontest.item.one.ContestActivityOneFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor.IndoorRunningFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor.OutdoorRunningFragment
import com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.distance.DistanceItemFragment
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.dragRuler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** The home tab and the run preps as a logged-in user reaches them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeRunningTest {

    private lateinit var server: RunGroupServer
    /**
     * The logged-in user's id, used to tie runs and event sign-ups to this user.
     */
    private var userId: Long = 0
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Requests a login code for a fixed number, logs in with the code RunGroupServer last issued,
     * and stores the token and isLogin in PreferenceStore before any screen is built; if any step
     * fails, it throws and the test fails.
     */
    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        val api = ServiceLocator.get(RunGroupApi::class.java)
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000011", event = "mobilelogin"))
        val user = api.loginByMobile(LoginRequest(mobile = "13800000011", captcha = server.lastSmsCode)).data()!!.userinfo
        PreferenceStore.putValue(app, "token", user.token!!)
        PreferenceStore.putValue(app, "isLogin", true)
        userId = user.userId!!.toLong()
    }

    // The bus hands each event to one observer: a screen left alive by an earlier test would take it.
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // Pausing, stopping and destroying the activity removes its observers before the next test
        // builds a new one.
        controller?.pause()?.stop()?.destroy()
        // The store is one for the whole JVM and runs an edit's block in its caller's context: the
        // main looper is idled until a last edit has passed every edit the screens left queued; it
        // drops the event and the target the preps stored.
        val drained = CoroutineScope(Dispatchers.IO).async { app.dataStore.edit { prefs ->
            listOf("gameUserData", "gameTypeAction", "targetDistance", "targetDuration", "target")
                .forEach { prefs.remove(stringPreferencesKey(it)) }
        } }
        // The loop settles instead of blocking, so edits that need the main looper can finish and
        // the queued edits, and then this one, can complete.
        while (!drained.isCompleted) settle()
        server.stop()
    }

    /**
     * Twenty rounds of 100 ms of looper time, each followed by 30 ms of real sleep so that request
     * threads can post results back.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    /** Settles until [done] holds (requests to the stand-in run on other threads), at most ~10 s. */
    private fun await(done: () -> Boolean) {
        // The condition is checked before each settle, so a condition already true costs no time;
        // after 40 rounds it returns quietly and the caller's assertion reports the failure.
        for (i in 0 until 40) {
            if (done()) return
            settle()
        }
    }

    /**
     * Collects, depth-first and in child order, the text of every TextView under the view, buttons
     * and edit fields included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view, searched depth-first, whose text equals text exactly, or null if
     * there is none.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the first view of the given type, searched depth-first with the root included.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Adds a run row for this user; create_time is in Unix seconds, now minus secondsAgo, so tests
     * can place runs inside or outside the current week or year.
     */
    private fun run(secondsAgo: Long, mileage: Double, spendtime: Int, step: Int) = server.add("run", mapOf(
        "user_id" to userId, "mileage" to mileage, "spendtime" to spendtime, "step" to step,
        "create_time" to System.currentTimeMillis() / 1000 - secondsAgo))

    /** MainActivity on the home tab; the screen the nav graph shows now. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        // The controller is kept so that teardown can destroy this activity; home throws if the
        // nav host's screen is not a MainFragment or if tab0 is not a HomeFragment.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        settle()
        val main = current(activity) as MainFragment
        return activity to main.childFragmentManager.findFragmentByTag("tab0") as HomeFragment
    }

    private fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // The primary navigation fragment is the destination on top; the call throws when none is
        // set.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Types [value] into the custom-target dialog of the sheet's page and commits it. */
    private fun customTarget(page: View, value: String) {
        // tvCustom opens the dialog, and the first EditText found in it takes the value; the
        // dialog's confirm applies the value and the page's btnCommit commits it, with a settle
        // after each step.
        page.findViewById<View>(R.id.tvCustom)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, EditText::class.java)!!.setText(value)
        dialog.findViewById<View>(com.alvilio.horse.baselibrary.R.id.tv_ui_confirm)!!.performClick()
        settle()
        page.findViewById<View>(R.id.btnCommit)!!.performClick()
        settle()
    }

    /**
     * Two index banners and one index ad fill the two carousels, and the open-type ad is stored as
     * openImage rather than shown. The run a year back must not count, so the totals are those of
     * the single 5 km, 6000-step run.
     */
    @Test
    fun homeShowsBannersAdsAndTheWeeksTotals() {
        server.add("banner", mapOf("type" to "index", "status" to "normal", "image" to "/b1.png", "name" to "b1"))
        server.add("banner", mapOf("type" to "index", "status" to "normal", "image" to "/b2.png", "name" to "b2"))
        server.add("ad", mapOf("type" to "open", "status" to "normal", "image" to "http://127.0.0.1:1/open.png"))
        server.add("ad", mapOf("type" to "index", "status" to "normal", "image" to "/a1.png", "name" to "a1"))
        run(0, 5.0, 1800, 6000)
        // A run a year back is not this week's.
        run(366L * 24 * 3600, 7.0, 2000, 8000)
        val (_, home) = home()
        await { home.binding.bannerView.viewPager.adapter!!.itemCount == 2 && home.binding.bannerAd.viewPager.adapter!!.itemCount == 1 &&
            home.binding.tvTotalSteps.text.toString() == "6000" }
        assertEquals(2, home.binding.bannerView.viewPager.adapter!!.itemCount)
        assertEquals(1, home.binding.bannerAd.viewPager.adapter!!.itemCount)
        // Both carousels take room on the screen, and the totals under them still show.
        assertTrue(listOf(home.binding.bannerView, home.binding.bannerAd, home.binding.tvTotalTime).all { it.height > 0 })
        assertEquals("6000", home.binding.tvTotalSteps.text.toString())
        assertEquals("5.00", home.binding.tvTotalMileage.text.toString())
        // 60 kg by default, times 5 km.
        assertEquals("300.00", home.binding.tvKilocalorie.text.toString())
        // The open ad becomes the next splash's image.
        await { runBlocking { PreferenceStore.getValue<String>(app, "openImage") } != "" }
        // The stored value must be the open ad's image URL exactly as the server gave it.
        assertEquals("http://127.0.0.1:1/open.png", runBlocking { PreferenceStore.getValue<String>(app, "openImage") })
    }

    @Test
    fun aWeekOfAFewMetresShowsAZeroPace() {
        // 5 m cut to two decimals is 0.00 km: the pace is not divided by it.
        run(0, 0.005, 60, 10)
        val (_, home) = home()
        await { home.binding.tvTotalSteps.text.toString() == "10" }
        // The pace uses prime marks and reads zero because the distance, cut to two decimals, is
        // 0.00 km.
        assertEquals("00′00″", home.binding.tvAveragePace.text.toString())
    }

    /**
     * Only the run from now falls in today and in this year; the run 400 days back falls outside
     * both, so the year view counts one day and 3.00 km.
     */
    @Test
    fun theWeeklyCardOpensAccumulatedMileageWithTodayAndThePeriodsTotals() {
        run(0, 3.0, 900, 4000)
        run(400L * 24 * 3600, 5.0, 1500, 7000)
        val (activity, home) = home()
        home.binding.linWeekAccMileage.performClick()
        settle()
        val mileage = current(activity) as AccumulatedMileageFragment
        await { mileage.binding.tvTodayTotalSteps.text.toString() == "4000" }
        assertEquals("累计跑量", mileage.titleBar_title_tv.text.toString())
        assertEquals("4000", mileage.binding.tvTodayTotalSteps.text.toString())
        mileage.binding.tvYear.performClick()
        await { mileage.binding.tvTotalDays.text.toString() == "1" }
        // The run 400 days back lies outside this year.
        assertEquals("3.00", mileage.binding.tvKilometers.text.toString())
        assertEquals("1", mileage.binding.tvTotalDays.text.toString())
    }

    /**
     * The sheet starts hidden, lineSDMB expands it, and committing the distance page hides it
     * again and writes the target to tvMB.
     */
    @Test
    fun outdoorPrepSetsADistanceTargetAndAsksForLocationBeforeGo() {
        val (activity, home) = home()
        home.binding.lineOutdoorRunning.performClick()
        settle()
        val outdoor = current(activity) as OutdoorRunningFragment
        assertEquals("户外跑", outdoor.titleBar_title_tv.text.toString())
        val sheet = BottomSheetBehavior.from(outdoor.binding.bottomSheet)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        outdoor.binding.lineSDMB.performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        val page = (outdoor.fragmentsOf[0] as DistanceItemFragment).binding
        // From 3 km, a drag 6 ticks to the left lands on the 3.6 mark.
        dragRuler(page.rulerDistance, -6)
        // Each ruler tick is 0.1 km: 3.0 + 6 × 0.1 = 3.60.
        assertEquals("3.60", page.tvDistance.text.toString())
        page.btnCommit.performClick()
        settle()
        assertEquals("3.60公里", outdoor.binding.tvMB.text.toString())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)

        // GPS is enabled but no location permission is granted, so GO must show the
        // location-permission dialog.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        outdoor.binding.imgGO.performClick()
        settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("申请定位权限"))
    }

    @Test
    fun outdoorGoStartsTheRunOnceLocated() {
        // The splash gives the location SDK the user's privacy consent on every start.
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(app, true, true)
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(app, true)
        // Location and activity-recognition permissions plus an enabled GPS provider let GO
        // proceed past the checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        val lm = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val (activity, home) = home()
        home.binding.lineOutdoorRunning.performClick()
        settle()
        val outdoor = current(activity) as OutdoorRunningFragment
        outdoor.binding.imgGO.performClick()
        // The GPS fix the location client waits for, then the voice token, then the run screen.
        var started: android.content.Intent? = null
        await {
            // A new location with current wall-clock and elapsed-realtime times is simulated in
            // every round, so one is available whenever the location client starts listening; the
            // started activities are drained in each round as well.
            shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = 30.0; longitude = 120.0; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
            started = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == OutdoorRunningActivity::class.java.name }
            started != null
        }
        // No target was set, so targetDistance is stored as false, and the voice token must be
        // stored by the time the run screen starts.
        assertTrue(started!!.getBooleanExtra("animNumber", false))
        runBlocking {
            assertEquals(false, PreferenceStore.getValue<Boolean>(app, "targetDistance"))
            assertTrue(PreferenceStore.getValue<String>(app, "aliVoiceToken").isNotEmpty())
        }
    }

    @Test
    fun anEventPickedInEntryContestIsCarriedBackToTheOutdoorPrep() {
        // server.add returns the new game's id, which links this user to the started online game
        // through game_user.
        val game = server.add("game", mapOf("title" to "城市马拉松", "type" to "online", "status" to "started"))
        server.add("game_user", mapOf("user_id" to userId, "game_id" to game, "status" to "normal"))
        val (activity, home) = home()
        home.binding.lineOutdoorRunning.performClick()
        settle()
        (current(activity) as OutdoorRunningFragment).binding.lineQCS.performClick()
        settle()
        val entry = current(activity) as EntryContestFragment
        // Empty titles are filtered out, and the three remaining tab titles must appear in this
        // order.
        assertEquals(listOf("赛事活动", "跑团比赛", "跑团活动"), texts(entry.magicIndicator).filter { it.isNotEmpty() })
        val games = entry.childFragmentManager.fragments.filterIsInstance<ContestActivityOneFragment>().single()
        await { games.binding.recyclerView.childCount == 1 }
        assertTrue(withText(games.binding.recyclerView, "城市马拉松") != null)
        // Picking the list item and committing returns to the outdoor prep, which then shows the
        // event tip with the game title; gameTypeAction 1 records an event.
        games.binding.recyclerView.getChildAt(0).performClick()
        games.binding.btnCommit.performClick()
        await { current(activity) is OutdoorRunningFragment }
        settle()
        val outdoor = current(activity) as OutdoorRunningFragment
        assertEquals(View.VISIBLE, outdoor.binding.relayoutBSTip.visibility)
        assertEquals("城市马拉松比赛进行中", outdoor.binding.tvActivityTip.text.toString())
        assertEquals(1, runBlocking { PreferenceStore.getValue<Int>(app, "gameTypeAction") })
    }

    @Test
    fun indoorPrepStartsTheRunWithTheDurationTargetTheVoiceTokenAndTheRunImage() {
        // The normal run_image is handed to the indoor run screen as the backCoilImage extra.
        server.add("run_image", mapOf("status" to "normal", "image" to "http://127.0.0.1:1/coil.png"))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val (activity, home) = home()
        home.binding.lineIndoorRunning.performClick()
        settle()
        val indoor = current(activity) as IndoorRunningFragment
        assertEquals("室内跑", indoor.titleBar_title_tv.text.toString())
        indoor.binding.lineSDMB.performClick()
        settle()
        // The 时长 tab, then a typed duration.
        withText(indoor.binding.magicIndicator, "时长")!!.performClick()
        settle()
        // The duration page is the second of the sheet's pages, at index 1, and the typed 30
        // becomes the 30.00-minute target.
        customTarget(indoor.getFragmentsOf()[1].requireView(), "30")
        assertEquals("30.00分钟", indoor.binding.tvMB.text.toString())

        indoor.binding.imgGO.performClick()
        var started: android.content.Intent? = null
        await { started = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == IndoorRunningActivity::class.java.name }; started != null }
        assertEquals("http://127.0.0.1:1/coil.png", started!!.getStringExtra("backCoilImage"))
        runBlocking {
            // The duration target is stored as targetDuration true, with target 30 stored as a
            // float.
            assertEquals(true, PreferenceStore.getValue<Boolean>(app, "targetDuration"))
            assertEquals(30f, PreferenceStore.getValue<Float>(app, "target"))
            assertTrue(PreferenceStore.getValue<String>(app, "aliVoiceToken").isNotEmpty())
        }
        // The run screen shows the target; once it is reached, either button saves the run.
        val run = Robolectric.buildActivity(IndoorRunningActivity::class.java, started).setup().get()
        // The run screen is built from the same intent the prep started, and it reads the target
        // from the store.
        await { run.binding.tvMB.text.isNotEmpty() }
        assertEquals("目标 30.00分钟", run.binding.tvMB.text.toString())
        // 1800 s is exactly the 30-minute target, which raises the target dialog; confirm there
        // saves the run and finishes the run screen.
        app.sendBroadcast(Intent(IndoorRunningService.ACTION_MILLERS).setPackage(app.packageName).putExtra("currentMillers", 1800L))
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.alvilio.horse.baselibrary.R.id.tv_ui_confirm)!!.performClick()
        await { run.isFinishing }
        assertTrue(run.isFinishing)
    }

    /**
     * Picking an event from the indoor prep, going back and opening the outdoor prep must still
     * let the outdoor target sheet open.
     */
    @Test
    fun anEventPickedOnTheIndoorPrepLeavesTheOutdoorTargetSettable() {
        val game = server.add("game", mapOf("title" to "城市马拉松", "type" to "online", "status" to "started"))
        server.add("game_user", mapOf("user_id" to userId, "game_id" to game, "status" to "normal"))
        val (activity, home) = home()
        home.binding.lineIndoorRunning.performClick()
        settle()
        (current(activity) as IndoorRunningFragment).binding.lineQCS.performClick()
        settle()
        val games = (current(activity) as EntryContestFragment).childFragmentManager.fragments
            .filterIsInstance<ContestActivityOneFragment>().single()
        await { games.binding.recyclerView.childCount == 1 }
        games.binding.recyclerView.getChildAt(0).performClick()
        games.binding.btnCommit.performClick()
        await { current(activity) is IndoorRunningFragment }
        settle()
        // The type is kept as the Int both preps read: 1, an event.
        assertEquals(1, runBlocking { PreferenceStore.getValue<Int>(app, "gameTypeAction") })
        // Back leaves the indoor prep for MainFragment, and tab0 is then looked up again from the
        // current MainFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        ((current(activity) as MainFragment).childFragmentManager.findFragmentByTag("tab0") as HomeFragment)
            .binding.lineOutdoorRunning.performClick()
        settle()
        val outdoor = current(activity) as OutdoorRunningFragment
        outdoor.binding.lineSDMB.performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(outdoor.binding.bottomSheet).state)
    }
}
