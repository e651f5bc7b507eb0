/*
 * Each test starts its own RunGroupServer, registers a user through the API by SMS code, and
 * stores token and isLogin with PreferenceStore, so MainActivity opens for a logged-in user. The
 * server stops after each test. settle moves the main looper forward in 100 ms steps with short
 * real sleeps in between, and texts and withText search view trees by the text of their TextViews.
 * The update tests publish a newer app_version record through confirmUpdate. They serve the APK
 * either from the server or from a local HttpServer that answers 404 or holds half the file back.
 */
package com.alvilio.horse.rungroup.ui.main

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.download2.PathProvider
import app.settings.AppSettings
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.keepalive.OutdoorRunningService
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.main.activity.selfstarting.SelfStartingActivity
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.ui.main.fragment.home.HomeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import notification2.COMPLETE_NOTIFICATION_ID
import notification2.PROGRESS_NOTIFICATION_ID
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import task.TaskDao
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS

/** The main screen as a logged-in user reaches it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * One server per test, started in logIn and stopped in stop, unlike the class-wide servers of
     * the other tests.
     */
    private lateinit var server: RunGroupServer

    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        // A user registered on the stand-in, stored as the login screens store it.
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Goes through the API, not the login screens; only token and isLogin are stored from the
        // result.
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000009", event = "mobilelogin"))
        // Uses the code the server recorded for the send just above.
        val user = api.loginByMobile(LoginRequest(mobile = "13800000009", captcha = server.lastSmsCode)).data()!!.userinfo
        val app = RuntimeEnvironment.getApplication()
        PreferenceStore.putValue(app, "token", user.token!!)
        PreferenceStore.putValue(app, "isLogin", true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Twenty rounds of 100 ms give 2 s of looper time and about 0.6 s of real sleep for other
     * threads.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    /**
     * Collects TextView texts depth first, in child order, including empty ones.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals text, or null if there is
     * none.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The MainFragment is the nav host's current destination; the cast fails if another page is on
     * top.
     */
    private fun mainFragment(activity: MainActivity): MainFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @Test
    fun theFourTabsShowAndATabSwitchShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val main = mainFragment(activity)
        val tabs = main.binding.mainNavigation
        // Empty strings are dropped, so only the labels are compared, in tab order.
        assertEquals(listOf("首页", "广场", "商城", "我的"), texts(tabs).filter { it.isNotEmpty() })
        // The first tab sits under tag tab0 and is the one shown at start.
        assertTrue(main.childFragmentManager.findFragmentByTag("tab0") is HomeFragment)
        assertTrue(main.childFragmentManager.findFragmentByTag("tab0")!!.isVisible)

        // The second tab's view is tapped as the user does.
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        settle()
        val square = main.childFragmentManager.findFragmentByTag("tab1")
        assertTrue(square is SquareFragment && square.isVisible)
        // The first tab's fragment is still in the manager under tab0, but it is no longer
        // visible.
        assertFalse(main.childFragmentManager.findFragmentByTag("tab0")!!.isVisible)
    }

    /** Publishes build 2 at link, opens the main screen and confirms the update dialog. */
    private fun confirmUpdate(link: String): MainActivity {
        // The record the update check reads: version 1.1.0, build 2, and the link the download
        // uses.
        server.add("app_version", mapOf("build_num" to 2, "version" to "1.1.0", "log" to "新版本说明",
            "link" to link, "status" to "normal"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The manifest's versionCode is 1; build 2 is newer. Loading dialogs come and go; the update dialog stays.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        // The dialog must show the version with a V prefix and the log text.
        texts(dialog.window!!.decorView).let { assertTrue(it.toString(), "V1.1.0" in it && "新版本说明" in it) }
        // Clicking btnUpload is what starts the download.
        dialog.window!!.decorView.findViewById<View>(R.id.btnUpload)!!.performClick()
        return activity
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogAndConfirmingInstallsTheDownloadedApk() {
        // Large enough for a progress update at every percent
        val apk = ByteArray(600_000) { (it % 251).toByte() }
        // Uploading to the server gives the app a link that the server serves.
        val link = runBlocking {
            ServiceLocator.get(RunGroupApi::class.java).uploadFile(MultipartBody.Part.createFormData("file", "jm.apk",
                apk.toRequestBody())).data()!!.fullurl!!
        }
        val activity = confirmUpdate(link)
        val app = RuntimeEnvironment.getApplication()
        var install: Intent? = null
        // Up to 50 settles, about 100 s of looper time, stopping at the first ACTION_VIEW intent.
        for (i in 0 until 50) {
            settle()
            // nextStartedActivity removes each intent, so this drains the queue up to the first
            // ACTION_VIEW and drops the intents before it.
            install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            if (install != null) break
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("100%", activity.updateDialog.progressText!!.text.toString())
        assertEquals(100, activity.updateDialog.progressBar!!.progress)
        // The saved file must match the uploaded bytes exactly.
        assertTrue(apk.contentEquals(File(PathProvider(app).downloadPath, "jm.apk").readBytes()))
        // The finished download's notification hands the file to the viewer through the app's FileProvider.
        val notices = shadowOf(AppSettings.notifier().context.getSystemService(NotificationManager::class.java))
        // Sending the content intent stands for tapping the notification.
        notices.getNotification(COMPLETE_NOTIFICATION_ID).contentIntent.send()
        settle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        // The URI must use the content: scheme, not file:, and the receiver must get read
        // permission.
        assertEquals("content", opened.data!!.scheme)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun anUpdateTheServerCannotFindFailsWithoutSavingItsErrorPage() {
        // Port 0 lets the system pick a free port, which is read back from address.port.
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/jm.apk") { ex ->
            val page = "404 Not Found".toByteArray()
            // A 404 whose body is as long as it declares; the download must not store this body as
            // the APK.
            ex.sendResponseHeaders(404, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }
        files.start()
        val link = "http://127.0.0.1:${files.address.port}/jm.apk"
        confirmUpdate(link)
        val app = RuntimeEnvironment.getApplication()
        // A toast counts if any TextView in its view holds the failure text.
        val failed = { shadowOf(app).shownToasts.any { "下载失败" in texts(it.view!!) } }
        // At most 20 settles, about 40 s of looper time, with no more settling once the toast is
        // there.
        for (i in 0 until 20) if (!failed()) settle()
        files.stop(0)
        assertTrue(failed())
        // Neither a file under the APK's name nor an install intent may be left behind.
        assertFalse(File(PathProvider(app).downloadPath, "jm.apk").exists())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
        // The failed task's stored row goes, as the finished and cancelled ones do (the table is shared by the tests).
        Executors.newSingleThreadExecutor().submit { TaskDao(app).deleteByUrl(link) }.get()
    }

    @Test
    fun cancellingTheUpdateFromItsNotificationStopsTheTransferAndLeavesNoFile() {
        // The file's second half is held back until the cancel is through
        val gate = CountDownLatch(1)
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/jm.apk") { ex ->
            ex.sendResponseHeaders(200, 200_000)
            // runCatching keeps the handler from throwing when the client has closed the
            // connection before the second write.
            runCatching { ex.responseBody.run { write(ByteArray(100_000)); flush(); gate.await(9, SECONDS); write(ByteArray(100_000)); close() } }
        }
        files.start()
        confirmUpdate("http://127.0.0.1:${files.address.port}/jm.apk")
        val app = RuntimeEnvironment.getApplication()
        val notices = shadowOf(AppSettings.notifier().context.getSystemService(NotificationManager::class.java))
        // Settles, at most 20 times, until the progress notification is posted.
        for (i in 0 until 20) if (notices.getNotification(PROGRESS_NOTIFICATION_ID) == null) settle()
        // The first action of the progress notification is the cancel action, checked by its title
        // below.
        val cancel = notices.getNotification(PROGRESS_NOTIFICATION_ID).actions[0]
        assertEquals("取消", cancel.title)
        cancel.actionIntent.send()
        // Settles, at most 20 times, until the progress notification is removed.
        for (i in 0 until 20) if (notices.getNotification(PROGRESS_NOTIFICATION_ID) != null) settle()
        // Releases the handler so the transfer thread does not sit out the 9 s.
        gate.countDown()
        for (i in 0 until 20) if (AppSettings.downloader.downloadManager.isCanceled()) settle()
        settle()
        // stop(0) closes the server without a grace period.
        files.stop(0)
        // The cancelled download must leave neither a partial file nor an install.
        assertFalse(File(PathProvider(app).downloadPath, "jm.apk").exists())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
        // The transfer stopped at its next read: it did not read on into a failure
        assertFalse(shadowOf(app).shownToasts.any { "下载失败" in texts(it.view!!) })
    }

    @Test
    fun anExpiredSessionClearsTheStoreAndOpensTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A token the server did not issue, so the main screen's next request is refused.
        runBlocking { PreferenceStore.putValue(app, "token", "expired") }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // If the login screen is not among the started intents, the assertion message lists them
        // all.
        assertTrue(started.toString(), started.any { it.component?.className == ValidateLogonActivity::class.java.name })
        // The stored token reads back as empty once the session is dropped.
        assertEquals("", runBlocking { PreferenceStore.getValue<String>(app, "token") })
    }

    @Test
    fun aRunServiceStillAliveShowsTheRecoveryDialog() {
        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // ActivityManager now reports OutdoorRunningService as running while the main screen
        // starts.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(RuntimeEnvironment.getApplication(), OutdoorRunningService::class.java)
        }))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Picks the showing dialog whose text contains this phrase and ignores any other dialogs
        // on screen.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).any { "意外退出" in it } }
        texts(dialog.window!!.decorView).let { assertTrue(it.toString(), "去设置" in it && "忽略" in it) }
        withText(dialog.window!!.decorView, "去设置")!!.performClick()
        // The started activity is read from the shadow of the activity that started it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SelfStartingActivity::class.java.name, next.component!!.className)
        // Only the suffix of the extra's class name is checked.
        assertTrue(next.getStringExtra("finishStartClassName")!!.endsWith("OutdoorRunningActivity"))
    }

    @Test
    fun backOnTheMainTabsAsksOnceThenExits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The first back press only asks; the activity keeps running.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // A second press right after, with no looper time in between, finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
