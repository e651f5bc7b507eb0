/*
 * Robolectric tests that call AuthRepository and CertificateRepository against a RunGroupServer,
 * which starts once for the class. The server's URL is published in the rungroup.server system
 * property before any test runs. After each test the token provider returns an empty string again,
 * so a token set by one test does not carry into the next. Tests add rows to the server directly
 * and read its last SMS code to act like a user.
 */
package app.network

import android.app.Application
import app.api.RunGroupApi
import app.certificate.CertificateRepository
import app.datastore.reader.ApiResult
import app.login.AuthRepository
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.RunGroupServer

/** The app's repositories against the server stand-in, reached through ServiceLocator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerCallsTest {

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

    @After
    fun signOut() {
        ServiceLocator.tokenProvider = { "" }
    }

    /**
     * Runs the suspend block and returns the ApiResult it throws. If the block completes normally,
     * fail throws an AssertionError, which is no ApiResult and so fails the test. The throw after
     * fail only satisfies the return type.
     */
    private fun apiError(block: suspend () -> Unit): ApiResult = runBlocking {
        try {
            block()
            fail("no ApiResult raised")
            throw AssertionError()
        } catch (e: ApiResult) {
            e
        }
    }

    @Test
    fun changingMobileNeedsTheTokenAndTheSmsCode() = runBlocking {
        val auth = AuthRepository()
        val api = ServiceLocator.get(RunGroupApi::class.java)
        auth.sendPhoneCode(SendPhoneCodeRequest(mobile = "13800000001"))
        // Logs in with the code the server last sent to this number. The token comes from that
        // login.
        val token = api.loginByMobile(LoginRequest(mobile = "13800000001", captcha = server.lastSmsCode)).data()!!.userinfo.token!!

        auth.sendPhoneCode(SendPhoneCodeRequest(mobile = "13800000002"))
        val code = server.lastSmsCode!!
        // No token header: the server refuses, and its message is what the caller gets.
        assertEquals("请先登录", apiError { auth.changeMobile("13800000002", code) }.errorMessage)

        ServiceLocator.tokenProvider = { token }
        // Chooses a code that surely differs from the real one: 1001 when the real code is 1000,
        // else 1000. The server then refuses with error code 0.
        val wrongCode = apiError { auth.changeMobile("13800000002", if (code == "1000") "1001" else "1000") }
        assertEquals("验证码不正确" to 0, wrongCode.errorMessage to wrongCode.errorCode)
        auth.changeMobile("13800000002", code)
        assertEquals("13800000002", api.getUserIndex().data()!!.mobile)
    }

    @Test
    fun certificatesPageByTwentyAndAnEmptyPageIsAskedAgain() = runBlocking {
        // Adds 25 certificates for user 7 and one for user 8. The one for user 8 must never show
        // up in user 7's pages.
        repeat(25) { server.add("user_certificate", mapOf("user_id" to 7, "cert_type" to "game", "name" to "c$it")) }
        server.add("user_certificate", mapOf("user_id" to 8, "cert_type" to "game", "name" to "other"))
        val repo = CertificateRepository()

        assertEquals((0 until 20).map { "c$it" }, repo.getCertificates("game", 7).map { it.name })
        assertEquals((20 until 25).map { "c$it" }, repo.getMoreCertificates("game", 7).map { it.name })
        // Page 3 is empty at this point.
        assertEquals(0, repo.getMoreCertificates("game", 7).size)
        // These 16 make 41 rows for user 7. At 20 a page, page 3 starts at row 41, which is d15.
        repeat(16) { server.add("user_certificate", mapOf("user_id" to 7, "cert_type" to "game", "name" to "d$it")) }
        // The empty page was not counted, so page 3 is asked for again and holds the 41st.
        assertEquals(listOf("d15"), repo.getMoreCertificates("game", 7).map { it.name })
    }
}
