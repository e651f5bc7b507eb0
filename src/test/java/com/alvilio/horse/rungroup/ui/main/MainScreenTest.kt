package com.alvilio.horse.rungroup.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.ui.main.fragment.home.HomeFragment
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** The main screen as a logged-in user reaches it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var server: RunGroupServer

    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        // A user registered on the stand-in, stored as the login screens store it.
        val api = ServiceLocator.get(RunGroupApi::class.java)
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000009", event = "mobilelogin"))
        val user = api.loginByMobile(LoginRequest(mobile = "13800000009", captcha = server.lastSmsCode)).data()!!.userinfo
        val app = RuntimeEnvironment.getApplication()
        PreferenceStore.putValue(app, "token", user.token!!)
        PreferenceStore.putValue(app, "isLogin", true)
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
        assertEquals(listOf("首页", "广场", "商城", "我的"), texts(tabs).filter { it.isNotEmpty() })
        assertTrue(main.childFragmentManager.findFragmentByTag("tab0") is HomeFragment)
        assertTrue(main.childFragmentManager.findFragmentByTag("tab0")!!.isVisible)

        // The second tab's view is tapped as the user does.
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        settle()
        val square = main.childFragmentManager.findFragmentByTag("tab1")
        assertTrue(square is SquareFragment && square.isVisible)
        assertFalse(main.childFragmentManager.findFragmentByTag("tab0")!!.isVisible)
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // The manifest's versionCode is 1; build 2 is newer.
        server.add("app_version", mapOf("build_num" to 2, "version" to "1.1.0", "log" to "新版本说明",
            "link" to server.url + "/uploads/jm.apk", "status" to "normal"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Loading dialogs come and go around the requests; the update dialog stays.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }
        assertTrue(shown.toString(), shown.any { "V1.1.0" in it && "新版本说明" in it })
    }
}
