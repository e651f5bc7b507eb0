package com.alvilio.horse.rungroup.ui.main.fragment.mine

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** The app's HTTP dispatcher, to wait for its requests. */
private val http: Dispatcher by lazy {
    val field = ServiceLocator::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }
    ((field.get(null) as Lazy<*>).value as OkHttpClient).dispatcher
}

/**
 * Whether the app still has work going: a request out or waiting, a coroutine on Dispatchers.IO not done
 * (the shared scheduler's count of blocking tasks), or a message due on the main looper.
 */
fun appBusy(): Boolean {
    val scheduler = (Dispatchers.Default as ExecutorCoroutineDispatcher).executor
    val state = scheduler.javaClass.getDeclaredField("controlState\$volatile").apply { isAccessible = true }.getLong(scheduler)
    val ioTasks = (state shr 21) and ((1L shl 21) - 1)
    return http.runningCallsCount() + http.queuedCallsCount() + ioTasks > 0 || !shadowOf(Looper.getMainLooper()).isIdle
}

/** Runs the main looper for [times] steps, longer while the app's work is still going (on a busy machine). */
fun settleApp(times: Int = 20) {
    var steps = 0
    var quiet = 0
    while (steps < times || (quiet < 3 && steps < times * 6)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
        steps++
        quiet = if (appBusy()) 0 else quiet + 1
    }
}

/** Drags [ruler] by [ticks] tick spacings (10dp each), to the right for positive; half a tick more, so it lands on a mark. */
fun dragRuler(ruler: View, ticks: Int) {
    val x = (ticks + 0.5f * Math.signum(ticks.toFloat())) * 10 * ruler.resources.displayMetrics.density
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
        MotionEvent.obtain(0, 0, action, at, 10f, 0).let { ruler.dispatchTouchEvent(it); it.recycle() }
    }
}

/** A user logged in on the server stand-in with the main screen on its mine tab, as the tests of this package share it. */
class MineScreens {

    val server: RunGroupServer = RunGroupServer.start()
    val mobile = "13800000017"
    lateinit var activity: MainActivity
    var controller: ActivityController<MainActivity>? = null
    var userId = 0L

    init {
        System.setProperty("rungroup.server", server.url)
        runBlocking {
            val api = ServiceLocator.get(RunGroupApi::class.java)
            api.sendSmsCode(SendPhoneCodeRequest(mobile = mobile, event = "mobilelogin"))
            val user = api.loginByMobile(LoginRequest(mobile = mobile, captcha = server.lastSmsCode)).data()!!.userinfo
            val app = RuntimeEnvironment.getApplication()
            PreferenceStore.putValue(app, "token", user.token!!)
            PreferenceStore.putValue(app, "isLogin", true)
            PreferenceStore.putValue(app, "user_id", user.userId!!)
            userId = user.userId!!.toLong()
        }
    }

    /** Starts the main screen and taps the mine tab. */
    fun openMine(): MineFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        settle()
        val main = host().childFragmentManager.primaryNavigationFragment as MainFragment
        ((main.binding.mainNavigation.getChildAt(0) as ViewGroup).getChildAt(3)).performClick()
        settle()
        return main.childFragmentManager.findFragmentByTag("tab3") as MineFragment
    }

    fun host() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment

    /** The destination the graph shows now. */
    fun <T : Fragment> current(): T {
        @Suppress("UNCHECKED_CAST")
        return host().childFragmentManager.primaryNavigationFragment as T
    }

    /** Runs the main looper for [times] steps, longer while the app's work is still going (on a busy machine). */
    fun settle(times: Int = 20) = settleApp(times)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    fun lastDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    /** The last dialog showing that holds [text]. */
    fun dialogWith(text: String): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }

    /** Taps the button [button] of the dialog that holds [text]. */
    fun confirm(text: String, button: String = "确定") {
        withText(dialogWith(text).window!!.decorView, button)!!.performClick()
        settle()
    }

    /** The rows of a stand-in table as its list answers them (JSON). */
    fun serverList(table: String): String = OkHttpClient().newCall(Request.Builder().url(server.url + "api/$table/list")
        .post("{\"rows\":100}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    fun api(): RunGroupApi = ServiceLocator.get(RunGroupApi::class.java)

    /** Swipes row [position] of [list] left to open its menu, then taps the menu's first item. */
    fun swipeAndTapMenu(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val y = row.top + row.height / 2f
        val start = row.right - 5f
        fun touch(action: Int, x: Float, at: Float = y) {
            val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, at, 0)
            list.dispatchTouchEvent(e)
            e.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, start)
        for (x in listOf(start - 40f, start - 200f, start - 400f)) touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, start - 400f)
        settle(5)
        touch(MotionEvent.ACTION_DOWN, row.right - 5f, row.top + 5f)
        touch(MotionEvent.ACTION_UP, row.right - 5f, row.top + 5f)
        settle()
    }

    /** Ends the screen too: the app's event bus is static, and a live screen of an earlier test would take its events. */
    /**
     * Removes the screens, so their observers of the app-wide event bus don't outlive the test, and delivers
     * what they post on leaving now: a post left queued would block the bus's later posts. Then stops.
     */
    fun closeScreensAndStop() {
        activity.supportFragmentManager.run { beginTransaction().remove(findFragmentById(R.id.host_fragment)!!).commitNowAllowingStateLoss() }
        settle(1)
        stop()
    }

    /** Taps [view] and answers the screen it leads to. */
    fun <T : Fragment> tap(view: View): T {
        view.performClick()
        settle()
        return current()
    }

    fun stop() {
        controller?.let { if (!activity.isDestroyed) it.pause().stop().destroy() }
        server.stop()
    }
}
