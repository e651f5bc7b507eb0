package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.RunGroupServer
import java.time.Duration

/** A logged-in MainActivity against the server stand-in, and the Mine tab as the user opens it. */
abstract class MineScreensTestBase {

    lateinit var server: RunGroupServer
    var userId = 0
    lateinit var token: String

    @Before
    fun logIn() = runBlocking {
        server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        val api = ServiceLocator.get(RunGroupApi::class.java)
        api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000019", event = "mobilelogin"))
        val user = api.loginByMobile(LoginRequest(mobile = "13800000019", captcha = server.lastSmsCode)).data()!!.userinfo
        val app = RuntimeEnvironment.getApplication()
        token = user.token!!
        userId = user.userId!!
        PreferenceStore.putValue(app, "token", token)
        PreferenceStore.putValue(app, "isLogin", true)
        PreferenceStore.putValue(app, "user_id", userId)
    }

    @After
    fun stop() = server.stop()

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** MainActivity with the Mine tab (我的) tapped. */
    fun openMine(): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val main = current(activity) as MainFragment
        ((main.binding.mainNavigation.getChildAt(0) as ViewGroup).getChildAt(3)).performClick()
        settle()
        return activity to main.childFragmentManager.findFragmentByTag("tab3") as MineFragment
    }

    /** The navigation graph's current screen. */
    fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps a view, lets the screens load, and answers the screen it leads to. */
    fun tap(activity: MainActivity, view: View): Fragment {
        view.performClick()
        settle()
        return current(activity)
    }
}
