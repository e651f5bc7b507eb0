/*
 * Drives run recording on Robolectric, from raw inputs to the saved and uploaded run. The outdoor
 * view model is fed tracks, ticks and step totals directly, and the outdoor and indoor run screens
 * are fed the broadcasts their services send. The finish screens are built from the records or
 * intents those screens produce. A RunGroupServer started before each test takes the uploads,
 * which are read back through the repository or RunGroupApi. Screens work on the main looper while
 * requests run on other threads, so checks first idle the looper, often over several rounds.
 * Data-store keys the run screens read are written by single tests and removed after each one.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import app.location.LocationSaver
import app.util.dataStore
import app.rungroup.repository3.RunItemRepository
import com.alvilio.horse.rungroup.keepalive.IndoorRunningService
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase
import com.alvilio.horse.rungroup.keepalive.OutdoorRunningService
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.IndoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish.IndoorFinishActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import com.alibaba.idst.nui.NativeNui
import com.amap.api.maps.model.LatLng
import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.stringPreferencesKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import step.StepCounter
import stubserver.RunGroupServer
import util.SpUtil
import java.time.Duration

/** Recording a run: track, time and steps in, distance, pace and the run's record out. */
@RunWith(RobolectricTestRunner::class)
class RunRecordingTest {

    /**
     * The three points lie due north of one another, 0.001 degrees apart, so the track has two
     * segments of about 111 m each, 222 m in all; the 0.22 km readings below come from this
     * figure.
     */
    companion object {
        // 0.001 degrees of latitude: about 111 metres.
        private val track = listOf(LatLng(30.0, 120.0), LatLng(30.001, 120.0), LatLng(30.002, 120.0))
    }

    /**
     * Read on each access, so it always refers to the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Started fresh for each test and stopped after it, so runs and grades posted in one test
     * never reach another.
     */
    private lateinit var server: RunGroupServer

    /**
     * Publishes the server's URL as the rungroup.server system property before any test builds a
     * screen or sends a request.
     */
    @Before
    fun startServer() {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
    }

    // A server of each test's own; the prep's keys that the run screens read are cleared.
    @After
    fun stop() {
        server.stop()
        // The removal runs inside runBlocking, so the store is cleared before the next test
        // begins; a key is removed whether or not the test wrote it.
        runBlocking { app.dataStore.edit { prefs ->
            listOf("targetDistance", "targetDuration", "target", "aliVoiceToken", "gameUserData").forEach { prefs.remove(stringPreferencesKey(it)) }
        } }
    }

    /**
     * Alternates 100 ms of main-looper time with 50 ms of real sleep, which lets other threads
     * post back, for at most 60 rounds; if done never holds it returns quietly and the next
     * assertion reports the failure.
     */
    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The intent is limited to the app's own package, and idling the main looper delivers it, so
     * callers can assert on the screen as soon as send returns.
     */
    private fun send(intent: Intent) {
        app.sendBroadcast(intent.setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a button of the dialog on top. */
    private fun tap(id: Int) =
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    /**
     * Every point the view model passes to its LocationSaver is appended here; JUnit builds a new
     * test instance for each test, so each test starts with an empty list and a fresh view model.
     */
    private val saved = ArrayList<LatLng>()
    private val viewModel = OutdoorRunningViewModel(object : LocationSaver {
        override fun saveLocation(latLng: LatLng) {
            saved.add(latLng)
        }
    })

    /**
     * Prefixes of 1, 2 and 3 points must store three points in all, not 1+2+3; 222 m in 120 s
     * gives 120 / 0.222 ≈ 540.5 s per km, checked to within a second.
     */
    @Test
    fun distanceAndPaceFollowTheTrackAndEachPointIsKeptOnce() {
        // The service sends its whole track each time.
        (1..track.size).forEach { viewModel.onTrack(track.take(it)) }
        viewModel.onTick(120)
        assertEquals(track, saved)
        assertEquals(222.0, viewModel.distanceMeters, 2.0)
        assertEquals(120 / viewModel.km(), viewModel.paceSeconds().toDouble(), 1.0)
        assertEquals(OutdoorRunningViewModel.formatPace(viewModel.paceSeconds()), viewModel.pace())
        // 541 s is 9 minutes and 1 second: the minutes come before the single quote, and the
        // seconds are padded to two digits before the double quote.
        assertEquals("9'01''", OutdoorRunningViewModel.formatPace(541))
        // A shorter track is a new run's.
        viewModel.onTrack(track.take(1))
        // A one-point track after a three-point one sets the distance back to zero, and the pace
        // text must drop back with it.
        assertEquals(0.0, viewModel.distanceMeters, 0.0)
        assertEquals("0'00''", viewModel.pace())
    }

    /**
     * onTick and the step calls take running totals, not increments: values sent while paused
     * leave 10 s and 20 steps in place, and after resume the 16 and the 50 become the totals
     * directly.
     */
    @Test
    fun pausedRunTakesNoTimeNorStepsUntilResumed() {
        viewModel.onTick(10)
        viewModel.onSteps(20)
        viewModel.pause()
        viewModel.onTick(15)
        viewModel.onSteps(30)
        viewModel.onIndoorSteps(40, 0.8)
        assertEquals(10L to 20, viewModel.seconds to viewModel.steps)
        viewModel.resume()
        viewModel.onTick(16)
        viewModel.onIndoorSteps(50, 0.8)
        assertEquals(16L to 50, viewModel.seconds to viewModel.steps)
        // Indoor distance is the step total times the stride passed in: 50 × 0.8 m = 40 m.
        assertEquals(40.0, viewModel.distanceMeters, 1e-9)
    }

    /**
     * Figures for 600 s, 1200 steps and the 222 m track: cadence 1200 steps / 10 min = 120 per
     * minute, stride 22200 cm / 1200 = 18.5, cut to 18 cm, and calories 50 kg × 0.222 km ≈ 11.1.
     */
    @Test
    fun finishedRunIsRecordedAndUploadedAsTheUsersRun() {
        viewModel.onTrack(track)
        viewModel.onTick(600)
        viewModel.onSteps(1200)
        val record = viewModel.finishRun(weightKg = 50.0, endTime = 1_000L)
        assertEquals(viewModel.km(), record.distance, 1e-9)
        assertEquals(600L, record.duration)
        assertEquals(50 * viewModel.km(), record.calorie, 1e-9)
        assertEquals(120, record.cadence)
        assertEquals((viewModel.distanceMeters * 100 / 1200).toInt(), record.stride)
        assertEquals(track, record.pathline)
        assertEquals(viewModel.pace(), record.averagePace)

        viewModel.uploadRun(record, "outdoor")
        val repository = RunItemRepository()
        var runs = emptyList<com.alvilio.horse.rungroup.bean.response.RunItemData>()
        // The upload completes on another thread, so the repository is polled up to 50 times, with
        // the looper idled and a 100 ms wait between tries.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            runs = runBlocking { repository.loadRunItems("outdoor", "") }
            if (runs.isNotEmpty()) break
            Thread.sleep(100)
        }
        // The server returns mileage as text with two decimals, 0.222 km as "0.22", and returns
        // duration and cadence as whole-number strings.
        assertEquals(listOf("0.22" to "600"), runs.map { it.mileage to it.spendtime })
        assertEquals("120", runs[0].frequency)
    }

    /**
     * Building the screen must start OutdoorRunningService with isStart true, and pausing must
     * start it again with isStart false.
     */
    @Test
    fun runningScreenShowsTheServiceBroadcastsAndPausesTheService() {
        val activity = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = app.nextStartedService
        assertEquals(OutdoorRunningService::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("isStart", false))

        // The screen takes the whole track from the mPathLinePoints extra and the elapsed seconds
        // from currentMillers; 61 s is one minute and one second, which shows as 00:01:01.
        activity.sendBroadcast(Intent(OutdoorRunningActivity.ACTION_LOCATION).setPackage(activity.packageName)
            .putParcelableArrayListExtra("mPathLinePoints", ArrayList(track)))
        activity.sendBroadcast(Intent(OutdoorRunningActivity.ACTION_MILLERS).setPackage(activity.packageName)
            .putExtra("currentMillers", 61L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.22", activity.binding.tvMileageYBS.text.toString())
        // The track is kept in the run-data database, newest point first.
        assertEquals(track.reversed(), RunDataDataBase.getDatabase().getRunDataDao().getAll()!!.map { it.latLng })
        assertEquals("00:01:01", activity.binding.tvTime.text.toString())
        assertEquals(activity.viewModel.pace(), activity.binding.tvSpeed.text.toString())

        // tvStartZT pauses the run: the view model is marked paused, the pause tip is shown and
        // the service is told to stop recording.
        activity.binding.tvStartZT.performClick()
        assertTrue(activity.viewModel.paused)
        assertEquals(View.VISIBLE, activity.binding.tvZTip.visibility)
        assertFalse(app.nextStartedService.getBooleanExtra("isStart", true))
    }

    @Test
    fun indoorDistanceIsStepsTimesTheStrideAndTheFinishScreenShowsTheRecord() {
        val activity = Robolectric.buildActivity(IndoorRunningActivity::class.java).setup().get()
        assertEquals(IndoorRunningService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component?.className)
        activity.sendBroadcast(Intent(IndoorRunningService.ACTION_STEPS).setPackage(activity.packageName)
            .putExtra("stepCount", 2000))
        activity.sendBroadcast(Intent(IndoorRunningService.ACTION_MILLERS).setPackage(activity.packageName)
            .putExtra("currentMillers", 600L))
        shadowOf(Looper.getMainLooper()).idle()
        // No height stored: a 170 cm runner's stride, 0.765 m.
        assertEquals("1.53", activity.binding.tvMileageYBS.text.toString())
        // 600 s over 1.53 km is about 392 s per km, which is 6 minutes 32 seconds.
        assertEquals("6'32''", activity.binding.tvSpeed.text.toString())

        val record = activity.viewModel.finishRun(60.0)
        val finish = Robolectric.buildActivity(IndoorFinishActivity::class.java,
            Intent().putExtra(IndoorFinishActivity.EXTRA_RECORD, record)).setup().get()
        // Finish screen for 2000 steps in 600 s: calories 60 kg × 1.53 km = 91.8, cadence 2000
        // steps / 10 min = 200, and stride 0.765 m cut to 76 cm.
        assertEquals(listOf("1.53", "00:10:00", "6'32''", "91.8", "2000", "200", "76"),
            with(finish.binding) { listOf(tvDistance, tvTime, tvPJPS, tvKilocalorie, tvBuNumber, tvBuPin, tvBuFu) }
                .map { it.text.toString() })
    }

    /**
     * setSteps sets the starting total to 10, and the callback receives each new total. A step
     * counts on the sample that rises above a threshold lying between 9.8 and 12.7, measured on
     * the magnitude of all three axes. A later rise counts only once enough time has passed since
     * the last counted step: 200 ms is too soon, 400 ms is enough.
     */
    @Test
    fun aStepIsARiseAboveTheThresholdAndStepsCloserThanTheMinimumIntervalAreOne() {
        val counter = StepCounter()
        val totals = ArrayList<Int>()
        counter.setSteps(10)
        counter.setCallback { totals.add(it) }
        val g = 9.8f
        counter.onAcceleration(0f, 0f, 13f, 1_000)   // rise: step 11
        counter.onAcceleration(0f, 0f, 14f, 1_050)   // still above: no step
        // Dropping back to gravity lets the next rise count again.
        counter.onAcceleration(0f, 0f, g, 1_100)
        counter.onAcceleration(0f, 0f, 13f, 1_200)   // 200 ms after the last step: ignored
        counter.onAcceleration(0f, 0f, g, 1_300)
        counter.onAcceleration(9f, 9f, 0f, 1_400)    // magnitude 12.7: step 12
        assertEquals(listOf(11, 12), totals)
    }

    /**
     * A media-info provider that returns default info lets ShadowMediaPlayer accept the data
     * source, and the create listener captures the player the service makes. Privacy consent for
     * the location SDK is given first. The activity is built only to obtain the intent that starts
     * the service.
     */
    @Test
    fun theOutdoorRunServiceLoopsTheSilentClipFromTheAssets() {
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(app, true, true)
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(app, true)
        Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup()
        val service = Robolectric.buildService(OutdoorRunningService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        service.destroy()
    }

    /**
     * An accelerometer is registered with the shadow SensorManager so that the service has a
     * sensor to listen to; each run builds a new screen and a new service.
     */
    @Test
    fun aSecondIndoorRunCountsFromZero() {
        val sensors = app.getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        var second = 0L
        // A run of [steps] steps, ended on the screen; the steps it showed.
        fun run(steps: Int): Int {
            val activity = Robolectric.buildActivity(IndoorRunningActivity::class.java).setup().get()
            // The queue of started services is drained and its last intent is used, which is the
            // one from the screen just built; last throws if no service was started.
            val start = generateSequence { shadowOf(app).nextStartedService }.last()
            val service = Robolectric.buildService(IndoorRunningService::class.java, start).create().startCommand(0, 1)
            repeat(steps) {
                // Each step is a rise to 13 followed by a fall to gravity, with timestamps one
                // second apart in nanoseconds; second is shared by both runs, so time only moves
                // forward from one run to the next.
                listOf(13f, 9.8f).forEach { z -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
                    .newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(0f, 0f, z))
                    .setTimestamp(++second * 1_000_000_000L).build()) }
            }
            shadowOf(Looper.getMainLooper()).idle()
            // tvTZ and then the dialog's confirm button make up the screen's stop path; the second
            // run must report 2 steps, not 3 + 2.
            activity.binding.tvTZ.performClick()
            tap(com.alvilio.horse.baselibrary.R.id.tv_ui_confirm)
            service.destroy()
            return activity.viewModel.steps
        }
        assertEquals(3, run(3))
        assertEquals(2, run(2))
    }

    /**
     * targetDistance true with target 0.2 makes this a 0.2 km distance goal, shown only once the
     * screen has read the store.
     */
    @Test
    fun theOutdoorRunAsksAfterDroppedFixesEndsAtItsTargetAndLeavesTheRunToTheService() {
        // The outdoor prep's 0.2 km target.
        runBlocking { SpUtil.putValue(app, "targetDistance", true); SpUtil.putValue(app, "target", 0.2f) }
        val activity = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        settleUntil { activity.binding.tvMB.text.isNotEmpty() }
        assertEquals("目标 0.20公里", activity.binding.tvMB.text.toString())
        // A fix, then five the service kept out of the track: finish, or resume.
        repeat(6) { send(Intent(OutdoorRunningActivity.ACTION_LOCATION).putParcelableArrayListExtra("mPathLinePoints", ArrayList(track.take(1)))) }
        // The first of the six one-point tracks gives a location, and the next five leave the
        // track unchanged; that pauses the run and raises a dialog whose cancel button resumes it.
        assertTrue(activity.viewModel.paused)
        tap(com.alvilio.horse.baselibrary.R.id.tv_ui_cancel)
        assertFalse(activity.viewModel.paused)
        // 222 m: the target is reached, and either button saves the run.
        send(Intent(OutdoorRunningActivity.ACTION_LOCATION).putParcelableArrayListExtra("mPathLinePoints", ArrayList(track)))
        // At 222 m, past the 200 m target, the dialog appears again, and here cancel also saves
        // the run, so the screen finishes and stops OutdoorRunningService.
        tap(com.alvilio.horse.baselibrary.R.id.tv_ui_cancel)
        settleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(OutdoorRunningService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        // Back: either button leaves the screen, the service still running.
        val other = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        // Back raises a dialog too, but leaving this way stops no service, so no stopped service
        // is queued.
        other.onBackPressedDispatcher.onBackPressed()
        tap(com.alvilio.horse.baselibrary.R.id.tv_ui_cancel)
        assertTrue(other.isFinishing)
        assertEquals(null, shadowOf(app).nextStoppedService)
    }

    /**
     * With no track and no time the run is too short to save, and confirm on the stop dialog keeps
     * it going, unpaused and on screen.
     */
    @Test
    fun aRunTooShortToSaveGoesOnAfterContinue() {
        val activity = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        activity.binding.tvTZ.performClick()
        tap(com.alvilio.horse.baselibrary.R.id.tv_ui_confirm)
        assertFalse(activity.viewModel.paused)
        assertEquals(View.GONE, activity.binding.tvZTip.visibility)
        assertFalse(activity.isFinishing)
    }

    /**
     * NativeNui keeps the last spoken text and the last ticket in static fields, so both are
     * cleared first; the ticket is set once the screen has prepared speech with the stored token.
     */
    @Test
    fun theRunIsSpokenWithTheStoredVoiceTokenAtEachKilometreAndAtTheFinish() {
        NativeNui.lastText = null
        NativeNui.lastTicket = null
        runBlocking { SpUtil.putValue(app, "aliVoiceToken", "voice-token") }
        val activity = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        settleUntil { NativeNui.lastTicket != null }
        // 0.01 degrees of latitude: about 1.1 km.
        send(Intent(OutdoorRunningActivity.ACTION_LOCATION).putParcelableArrayListExtra("mPathLinePoints",
            arrayListOf(LatLng(30.0, 120.0), LatLng(30.01, 120.0))))
        // Two points 0.01 degrees apart cover about 1.11 km, so the first whole kilometre is
        // announced; no tick has been sent, so the time spoken is zero.
        settleUntil { NativeNui.lastText != null }
        assertEquals("您已跑步1公里，用时0分0秒", NativeNui.lastText)
        // The token is matched inside its quotes, as a JSON string value in the ticket.
        assertTrue(NativeNui.lastTicket!!.contains("\"voice-token\""))
        // finishRunOf leads to the closing announcement, which carries the total of 1.11 km.
        OutdoorRunningActivity.finishRunOf(activity)
        settleUntil { NativeNui.lastText!!.startsWith("本次") }
        assertEquals("本次跑步结束，共跑1.11公里，用时0分0秒", NativeNui.lastText)
    }

    @Test
    fun anIndoorEventRunEndsOnItsResultWhoseSavingUploadsTheCertificate() {
        // The event the indoor prep stored, as its JSON.
        runBlocking { SpUtil.putValue(app, "gameUserData", """{"id":7,"game":{"title":"城市马拉松"}}""") }
        // The stored gameUserData makes this an event run: ending it must open
        // IndoorFinishActivity, and sharing there must create a user grade on the server.
        val activity = Robolectric.buildActivity(IndoorRunningActivity::class.java).setup().get()
        send(Intent(IndoorRunningService.ACTION_STEPS).putExtra("stepCount", 2000))
        send(Intent(IndoorRunningService.ACTION_MILLERS).putExtra("currentMillers", 600L))
        activity.binding.tvTZ.performClick()
        tap(com.alvilio.horse.baselibrary.R.id.tv_ui_confirm)
        var started: Intent? = null
        // The started activities are drained until IndoorFinishActivity appears, since other
        // activities may be queued ahead of it; the match is kept in started.
        settleUntil { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == IndoorFinishActivity::class.java.name }?.also { started = it } != null }
        val finish = Robolectric.buildActivity(IndoorFinishActivity::class.java, started).setup().get()
        assertEquals("城市马拉松", finish.binding.tvGameName.text.toString())
        finish.binding.btnShare.performClick()
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // The wait ends only once the first grade carries images, that is, once the certificate
        // has been attached.
        settleUntil { runBlocking { api.listUserGrades(UserGradeRequest(1, 10, null)).data()?.data }?.firstOrNull()?.images != null }
        val grade = runBlocking { api.listUserGrades(UserGradeRequest(1, 10, null)).data()!!.data!!.single() }
        // The grade carries the event title and the 600 s from the broadcast.
        assertEquals(listOf("城市马拉松", 600L), listOf(grade.name, grade.spend_time))
        assertEquals(View.VISIBLE, finish.binding.tvCheckCer.visibility)
    }
}
