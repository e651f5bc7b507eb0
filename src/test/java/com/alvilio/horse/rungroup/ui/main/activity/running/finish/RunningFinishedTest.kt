/*
 * Takes an outdoor event run from the service broadcasts through to the result screen and the
 * certificate upload. The stored gameUserData marks the run as an event. OutdoorRunningActivity is
 * fed a track and a time, finishRunOf ends the run, and the intent that call starts is used to
 * build RunningFinishedActivity. Sharing on that screen posts a grade to RunGroupServer; the grade
 * is read back through RunGroupApi and its image is fetched from its URL.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import com.alvilio.horse.rungroup.rundatadb.RunDataDataBase
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.RunGroupServer
import util.SpUtil
import java.net.URL
import java.time.Duration

/** An outdoor run attached to an event ends on the event's result screen, which uploads the certificate. */
@RunWith(RobolectricTestRunner::class)
class RunningFinishedTest {

    private lateinit var server: RunGroupServer

    /**
     * Each test gets its own server, published through the rungroup.server system property before
     * any screen is built.
     */
    @Before
    fun start() {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
    }

    @After
    fun stop() {
        server.stop()
        // The run-data database outlives the test: the next run starts empty.
        RunDataDataBase.getDatabase().getRunDataDao().deleteAll()
    }

    /**
     * Runs 100 ms of looper time and then 50 ms of real sleep, for up to 60 rounds; if done never
     * holds it returns quietly, and the assertion that follows reports the failure.
     */
    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun eventRunShowsItsResultAndSavingUploadsTheCertificate() {
        val app = RuntimeEnvironment.getApplication()
        // The event the outdoor prep stored, as its JSON.
        runBlocking { SpUtil.putValue(app, "gameUserData", """{"id":7,"game":{"title":"城市马拉松"}}""") }
        val running = Robolectric.buildActivity(OutdoorRunningActivity::class.java).setup().get()
        // The points are 0.001 degrees of latitude apart, about 222 m in all, shown as 0.22 km; 61
        // s shows as 00:01:01.
        val track = listOf(LatLng(30.0, 120.0), LatLng(30.001, 120.0), LatLng(30.002, 120.0))
        running.sendBroadcast(Intent(OutdoorRunningActivity.ACTION_LOCATION).setPackage(app.packageName)
            .putParcelableArrayListExtra("mPathLinePoints", ArrayList(track)))
        running.sendBroadcast(Intent(OutdoorRunningActivity.ACTION_MILLERS).setPackage(app.packageName)
            .putExtra("currentMillers", 61L))
        shadowOf(Looper.getMainLooper()).idle()
        // The stop dialog's "结束".
        OutdoorRunningActivity.finishRunOf(running)
        var started: Intent? = null
        // The first started activity is taken as soon as one appears, and it must be
        // RunningFinishedActivity.
        settleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(RunningFinishedActivity::class.java.name, started!!.component?.className)

        val finished = Robolectric.buildActivity(RunningFinishedActivity::class.java, started).setup().get()
        with(finished.binding) {
            assertEquals(listOf("城市马拉松", "0.22", "00:01:01", running.viewModel.pace()),
                listOf(tvGameName, tvDistance, tvTime, tvPJPS).map { it.text.toString() })
        }

        // Storage permissions are granted before sharing, because the check below reads back the
        // saved certificate JPEG.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        finished.binding.btnShare.performClick()
        val api = ServiceLocator.get(RunGroupApi::class.java)
        var images: String? = null
        // Polls the images field of the first grade, which is set once the certificate has been
        // uploaded; the last value read is kept in images for the fetch below.
        settleUntil {
            images = runBlocking { api.listUserGrades(UserGradeRequest(1, 10, null)).data()?.data }
                ?.firstOrNull()?.images
            images != null
        }
        val grade = runBlocking { api.listUserGrades(UserGradeRequest(1, 10, null)).data()!!.data!!.single() }
        // spend_time is the 61 s from the broadcast, not the wall-clock length of the test.
        assertEquals(listOf("城市马拉松", 61L), listOf(grade.name, grade.spend_time))
        // The certificate is the saved JPEG, served by its address.
        val jpeg = URL(images).readBytes()
        // Only the first two bytes are compared: 0xFF 0xD8 is the JPEG start-of-image marker.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), jpeg.copyOfRange(0, 2))
    }
}
