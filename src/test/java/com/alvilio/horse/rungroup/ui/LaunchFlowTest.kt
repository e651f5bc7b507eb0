package com.alvilio.horse.rungroup.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.datastore.reader.UserPrefs
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.util.dataStore
import com.alvilio.horse.baselibrary.R as BaseR
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** The launch and login flow as the app joins it: BaseApplication from the manifest, the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    companion object {
        private lateinit var server: RunGroupServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = RunGroupServer.start()
            System.setProperty("rungroup.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The app's DataStore outlives a test's Application: every test starts as a first run. */
    @Before
    fun firstRun() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /** Runs the main looper until [done] holds; work on other threads (DataStore, HTTP) gets time between rounds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun stored(key: String): Any? =
        runBlocking { app.dataStore.data.first().asMap().entries.find { it.key.name == key }?.value }

    @Test
    fun firstRunAsksForConsentThenLeadsToLogin() {
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        waitFor("the service-rule dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Agreeing stores the consent, then the splash waits its 3 s and opens the login screen.
        dialog.findViewById<Button>(BaseR.id.base_dialog_confirm_btn)!!.performClick()
        waitFor("the consent to be stored") { stored("notFirstLogin") == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        var next: Intent? = null
        waitFor("the next screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(ValidateLogonActivity::class.java.name, next!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aLoggedInStartGoesFromTheSplashToTheMainScreen() {
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("notFirstLogin")] = true; it[booleanPreferencesKey("isLogin")] = true } }
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        var next: Intent? = null
        waitFor("the next screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun decliningTheServiceRulesClosesTheApp() {
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        waitFor("the service-rule dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(BaseR.id.base_dialog_cancel_btn)!!.performClick()
        assertTrue(launch.isFinishing)
        assertEquals(null, stored("notFirstLogin"))
    }

    @Test
    fun smsLoginAgainstTheServerStoresTheLogin() {
        val activity: Activity = Robolectric.buildActivity(ValidateLogonActivity::class.java).setup().get()
        // One-click sign-in is unavailable, so the login screen falls back to its SMS form.
        waitFor("the SMS login form") { activity.findViewById<android.view.View>(R.id.et_login_phone) != null }
        // The form starts in SMS mode: the password field waits for the mode toggle.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.et_login_password)!!.visibility)
        val phone = "13800000001"
        activity.findViewById<android.widget.EditText>(R.id.et_login_phone)!!.setText(phone)
        activity.findViewById<android.view.View>(R.id.sendPhoneCode)!!.performClick()
        waitFor("the SMS code") { server.lastSmsCode != null }
        activity.findViewById<android.widget.EditText>(R.id.etPhoneCode)!!.setText(server.lastSmsCode)
        activity.findViewById<android.widget.CheckBox>(R.id.checkBox_icon)!!.isChecked = true
        activity.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        waitFor("the login to be stored") { stored("isLogin") == true && stored("identity") != null }
        val token = stored("token") as String
        assertTrue(token.isNotEmpty())
        assertEquals(phone, stored("mobile"))
        // The token the requests carry from now on is the stored one.
        assertEquals(token, UserPrefs.tokenProvider())
        assertNotNull(stored("userUuid"))
    }
}
