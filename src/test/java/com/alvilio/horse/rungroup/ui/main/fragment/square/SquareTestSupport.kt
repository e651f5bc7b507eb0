package com.alvilio.horse.rungroup.ui.main.fragment.square

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.ui.main.MainActivity
import com.alvilio.horse.rungroup.ui.main.fragment.mine.settleApp
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubserver.RunGroupServer

/** A user registered on the server stand-in and stored as the login screens store it; answers the user's id. */
fun logIn(server: RunGroupServer): Int = runBlocking {
    System.setProperty("rungroup.server", server.url)
    val api = ServiceLocator.get(RunGroupApi::class.java)
    api.sendSmsCode(SendPhoneCodeRequest(mobile = "13800000011", event = "mobilelogin"))
    // Uses the code the server recorded for the sendSmsCode call above, so that call must come
    // first; a failed login throws at data()!!, and a missing token or id throws at the !! below.
    val user = api.loginByMobile(LoginRequest(mobile = "13800000011", captcha = server.lastSmsCode)).data()!!.userinfo
    val app = RuntimeEnvironment.getApplication()
    PreferenceStore.putValue(app, "token", user.token!!)
    PreferenceStore.putValue(app, "isLogin", true)
    PreferenceStore.putValue(app, "user_id", user.userId!!)
    PreferenceStore.putValue(app, "nickname", user.nickname ?: "")
    PreferenceStore.putValue(app, "identity", user.identity ?: "")
    user.userId!!
}

fun settle(times: Int = 20) = settleApp(times)

/** Scrolls the page's column around [list] until the list's last row reaches its lower edge; answers whether that row then shows whole in the window. */
fun lastRowScrollsIntoView(list: RecyclerView): Boolean {
    // Walks up to the nearest NestedScrollView ancestor; with none, the row cannot be scrolled and
    // the answer is false.
    val column = generateSequence(list.parent) { it.parent }.filterIsInstance<NestedScrollView>().firstOrNull() ?: return false
    settle(1)
    // An empty adapter asks for position -1, and a row that is not laid out has no holder; both
    // answer false.
    val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView ?: return false
    val at = Rect(0, 0, row.width, row.height).also { column.offsetDescendantRectToMyCoords(row, it) }
    // The row's bounds are in the column's content coordinates: a row spanning 1800 to 1900 in a
    // column 800 tall scrolls to 1100, which puts the row's bottom on the column's bottom.
    column.scrollTo(0, at.bottom - column.height)
    settle(1)
    val shown = Rect()
    // A clipped row gives a shorter visible rect, and a zero-height row would otherwise count as
    // shown.
    return row.height > 0 && row.getGlobalVisibleRect(shown) && shown.height() == row.height
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

fun nav(activity: MainActivity): NavController =
    (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController

/** The fragment the main graph shows now. */
fun current(activity: MainActivity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Goes where an action of the app's own code leads, as its caller does. */
fun go(activity: MainActivity, action: Int, args: Bundle? = null): Fragment {
    nav(activity).navigate(action, args)
    settle()
    return current(activity)
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Searches depth-first and returns the first view, in child order, whose text matches exactly.
 */
fun withText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
    else -> null
}
