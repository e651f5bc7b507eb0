/*
 * Drives the splash and login screens with Robolectric against one RunGroupServer shared by the
 * whole class. Results are read back from the app's DataStore and from the activities Robolectric
 * records as started. The DataStore is cleared before each test, and login screens made by
 * loginScreen are collected and torn down after it. waitFor alternates looper rounds with real
 * sleeps, because storage and HTTP finish on other threads, and idleFor moves the looper clock
 * past the splash delay. Taps that navigate go through tapToNavigate, and page reads the fragment
 * now showing in the login screen's nav host.
 */
package com.alvilio.horse.rungroup.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.util.dataStore
import com.alvilio.horse.baselibrary.R as BaseR
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.ui.login.ValidateLogonActivity
import com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.ImproveInformationFragment
import com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.next.ImproveInfoNextFragment
import com.alvilio.horse.rungroup.ui.login.fragment.login.bindphone.BindPhoneFragment
import com.alvilio.horse.rungroup.wxapi.WeChat
import com.alvilio.horse.rungroup.ui.login.fragment.forgetpassword.ForgetPasswordFragment
import com.alvilio.horse.rungroup.ui.login.fragment.forgetpassword.resetpassword.ResetPasswordFragment
import com.alvilio.horse.rungroup.ui.login.fragment.login.main.LoginMainFragment
import com.alvilio.horse.rungroup.ui.login.fragment.resetsuccess.ResetSuccessFragment
import androidx.navigation.fragment.NavHostFragment
import com.alvilio.horse.rungroup.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.time.Duration

/** The launch and login flow as the app joins it: BaseApplication from the manifest, the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    companion object {
        /**
         * Shared by every test of the class; its URL goes into the rungroup.server property before
         * the first screen starts.
         */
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

    /**
     * A getter, so each use fetches the Application of the running test rather than keeping the
     * first one.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Only screens made by loginScreen are listed; splash activities are left as they are.
     */
    private val screens = ArrayList<ActivityController<ValidateLogonActivity>>()

    /** A login screen, ended after the test: a live one would take the app-wide bus's one-shot events. */
    private fun loginScreen() = Robolectric.buildActivity(ValidateLogonActivity::class.java).setup().also { screens += it }

    /**
     * runCatching keeps a screen that has already finished, or fails to stop, from blocking the
     * destruction of the others.
     */
    @After
    fun endScreens() = screens.forEach { runCatching { it.pause().stop().destroy() } }

    /** The app's DataStore outlives a test's Application: every test starts as a first run. */
    @Before
    fun firstRun() {
        // The blocking call makes sure the store is empty before the test's first activity reads
        // it.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /** Runs the main looper until [done] holds; work on other threads (DataStore, HTTP) gets time between rounds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 15 s of wall-clock time, not looper time. done is checked before each
        // round, so a condition that already holds returns without idling.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // idle runs only tasks already due; delayed tasks wait for an idleFor.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Each round takes at least 20 ms, so 15 s allows at most about 750 rounds before
            // fail.
            Thread.sleep(20)
        }
    }

    /** The app lets one navigation through each 500 ms, app-wide: a tap that leads on waits that long first. */
    private fun tapToNavigate(view: android.view.View) {
        // Sleeping first means the tap lands after the 500 ms window left by any earlier
        // navigation.
        Thread.sleep(500)
        view.performClick()
    }

    /**
     * Returns the NavController of the nav host in the host_fragment slot; the cast fails if that
     * slot holds another kind of fragment.
     */
    private fun nav(activity: ValidateLogonActivity) = (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController

    /**
     * The nav host's primary navigation fragment is the destination now on top, or null while none
     * is set.
     */
    private fun page(activity: ValidateLogonActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Matches by key name only, whatever the key's type, and returns null for a key that was never
     * written.
     */
    private fun stored(key: String): Any? =
        runBlocking { app.dataStore.data.first().asMap().entries.find { it.key.name == key }?.value }

    @Test
    fun firstRunAsksForConsentThenLeadsToLogin() {
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        // The store was cleared, so this is a first run and the splash asks for consent before
        // anything else.
        waitFor("the service-rule dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Agreeing stores the consent, then the splash waits its 3 s and opens the login screen.
        dialog.findViewById<Button>(BaseR.id.base_dialog_confirm_btn)!!.performClick()
        waitFor("the consent to be stored") { stored("notFirstLogin") == true }
        // Moves the looper clock 4 s in one step, past the splash's 3 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next on the
        // round it appears.
        waitFor("the next screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(ValidateLogonActivity::class.java.name, next!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aLoggedInStartGoesFromTheSplashToTheMainScreen() {
        // Both flags are set before the splash starts, so there is no consent dialog and the
        // logged-in branch is taken.
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("notFirstLogin")] = true; it[booleanPreferencesKey("isLogin")] = true } }
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        var next: Intent? = null
        waitFor("the next screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun theAdTheLoginScreenGetsShowsOnTheNextStart() {
        // An 8 by 8 PNG: small, but a real image the splash can decode.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val url = runBlocking {
            // The image is uploaded to the server first, so the ad record can point at a URL the
            // server serves.
            ServiceLocator.get(RunGroupApi::class.java).uploadFile(okhttp3.MultipartBody.Part.createFormData("file", "ad.png",
                okhttp3.RequestBody.create(null, png))).data()!!.fullurl
        }
        // The ad record carries the uploaded image's URL, with type and status as the test sets
        // them.
        server.add("ad", mapOf("type" to "open", "status" to "normal", "image" to url))
        // Opening the login screen is what makes the app fetch the ad; the test then waits for the
        // image to land in the store.
        loginScreen()
        waitFor("the ad to be stored") { (stored("openImageBase64") as String?).orEmpty().isNotEmpty() }
        // Consent is marked as given, so the next splash skips the dialog and goes on to show the
        // stored image.
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("notFirstLogin")] = true } }
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The image appears only after the splash's delay, hence the idleFor before this wait.
        waitFor("the ad") { launch.binding.openImage.drawable != null }
        assertEquals(android.view.View.VISIBLE, launch.binding.openImage.visibility)
    }

    @Test
    fun decliningTheServiceRulesClosesTheApp() {
        val launch = Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
        waitFor("the service-rule dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cancel button ends the splash at once; no looper time is needed before the check.
        ShadowDialog.getLatestDialog().findViewById<Button>(BaseR.id.base_dialog_cancel_btn)!!.performClick()
        assertTrue(launch.isFinishing)
        // The value is null, not false: declining writes nothing under notFirstLogin.
        assertEquals(null, stored("notFirstLogin"))
    }

    @Test
    fun smsLoginAgainstTheServerStoresTheLogin() {
        val activity: Activity = loginScreen().get()
        // One-click sign-in is unavailable, so the login screen falls back to its SMS form.
        waitFor("the SMS login form") { activity.findViewById<android.view.View>(R.id.et_login_phone) != null }
        // The form starts in SMS mode: the password field waits for the mode toggle.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.et_login_password)!!.visibility)
        val phone = "13800000001"
        activity.findViewById<android.widget.EditText>(R.id.et_login_phone)!!.setText(phone)
        // The send button asks the server for a code; lastSmsCode turns non-null once the request
        // has reached it.
        activity.findViewById<android.view.View>(R.id.sendPhoneCode)!!.performClick()
        waitFor("the SMS code") { server.lastSmsCode != null }
        activity.findViewById<android.widget.EditText>(R.id.etPhoneCode)!!.setText(server.lastSmsCode)
        // The agreement box must be checked for the login to go through.
        activity.findViewById<android.widget.CheckBox>(R.id.checkBox_icon)!!.isChecked = true
        // The password mode's field is empty, so login is off there and on again back in SMS mode.
        val modeToggle = activity.findViewById<android.view.View>(R.id.tvPasswordLogin)!!
        val login = activity.findViewById<android.view.View>(R.id.btnLogin)!!
        modeToggle.performClick()
        assertFalse(login.isEnabled)
        modeToggle.performClick()
        assertTrue(login.isEnabled)
        login.performClick()
        // Waiting on both keys keeps the test from reading the store before identity has been
        // written.
        waitFor("the login to be stored") { stored("isLogin") == true && stored("identity") != null }
        val token = stored("token") as String
        assertTrue(token.isNotEmpty())
        assertEquals(phone, stored("mobile"))
        // The token the requests carry from now on is the stored one.
        assertEquals(token, UserPrefs.tokenProvider())
        assertNotNull(stored("userUuid"))
    }

    @Test
    fun aWechatLoginBindsAPhoneAndAsksForTheProfileBeforeTheMainScreen() {
        // Called before the login screen is built.
        WeChat.install()
        val login = loginScreen()
        val activity = login.get()
        waitFor("the login form") { activity.findViewById<android.view.View>(R.id.ivWeChatLogin) != null }
        activity.findViewById<android.widget.CheckBox>(R.id.checkBox_icon)!!.isChecked = true
        // Consent is given first; the tap goes through tapToNavigate because it leads to another
        // page.
        tapToNavigate(activity.findViewById<android.view.View>(R.id.ivWeChatLogin)!!)
        // The answer is handed to the login screen's controller together with an openid. The
        // phone-binding page comes only after it.
        WeChat.answer("wx-openid-9", login)
        val page = { page(activity) }
        waitFor("phone binding") { page() is BindPhoneFragment }
        val bind = page() as BindPhoneFragment
        bind.binding.phoneEditText.setText("13800000029")
        bind.binding.sendCodeView.performClick()
        // The send view turning disabled is taken as the sign that the code request went out, so
        // lastSmsCode is ready.
        waitFor("the SMS code") { !bind.binding.sendCodeView.isEnabled }
        bind.binding.phoneCodeEditText.setText(server.lastSmsCode)
        tapToNavigate(bind.binding.commitButton)
        waitFor("the profile page") { page() is ImproveInformationFragment }
        // Binding the phone has already stored the mobile number by the time the profile page
        // shows.
        assertEquals("13800000029", stored("mobile"))
        tapToNavigate((page() as ImproveInformationFragment).titleBar_more_tv)
        waitFor("the profile's next page") { page() is ImproveInfoNextFragment }
        (page() as ImproveInfoNextFragment).titleBar_more_tv.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theResetSuccessPageReturnsToTheLoginPageUnderIt() {
        // Registers an existing account for this number, so the reset flow has a user to find.
        server.add("user", mapOf("mobile" to "13800000031"))
        val activity = loginScreen().get()
        waitFor("the login form") { activity.findViewById<android.view.View>(R.id.tvForgetPassword) != null }
        tapToNavigate(activity.findViewById<android.view.View>(R.id.tvForgetPassword)!!)
        waitFor("the phone check") { page(activity) is ForgetPasswordFragment }
        val forget = page(activity) as ForgetPasswordFragment
        forget.binding.etPhone.setText("13800000031")
        // The code the phone got (this page's send button is another job's).
        runBlocking { ServiceLocator.get(RunGroupApi::class.java).sendSmsCode(SendPhoneCodeRequest("13800000031", "resetpwd")) }
        forget.binding.etPhoneCode.setText(server.lastSmsCode)
        tapToNavigate(forget.binding.btnNext)
        waitFor("the new password form") { page(activity) is ResetPasswordFragment }
        val reset = page(activity) as ResetPasswordFragment
        reset.binding.etPassword.setText("run12345")
        reset.binding.etPasswordAgain.setText("run12345")
        tapToNavigate(reset.binding.btnCommit)
        waitFor("the success page") { page(activity) is ResetSuccessFragment }
        (page(activity) as ResetSuccessFragment).binding.tvBack.performClick()
        waitFor("the login page") { page(activity) is LoginMainFragment }
        // Null means the login page is at the bottom of the back stack again: the reset pages were
        // popped, not covered by a second login page.
        assertEquals(null, nav(activity).previousBackStackEntry)
    }
}
