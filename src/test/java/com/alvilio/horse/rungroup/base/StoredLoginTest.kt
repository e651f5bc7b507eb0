/*
 * Runs one RunGroupServer for the whole class and puts its URL in the rungroup.server system
 * property before any request. The test registers a user by SMS code and shows that a profile
 * request is refused while no token is stored. It then stores the returned token under the key
 * "token" and shows the same api object now gets that user's profile. No config annotation is
 * given, so the Application is the manifest's, which the test asserts.
 */
package com.alvilio.horse.rungroup.base

import app.api.RunGroupApi
import app.datastore.reader.ApiResult
import app.network.ServiceLocator
import app.remote.RunGroupRepository
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.RunGroupServer

/** BaseApplication (from the manifest) hands the stored login token to every request. */
@RunWith(RobolectricTestRunner::class)
class StoredLoginTest {

    companion object {
        private lateinit var server: RunGroupServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for all tests of the class and stopped in stopServer.
            server = RunGroupServer.start()
            System.setProperty("rungroup.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun anSmsLoginStoredAsTheLoginScreensStoreItSignsTheNextRequests() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val repository = RunGroupRepository()
        val api = ServiceLocator.get(RunGroupApi::class.java)
        repository.sendPhoneCode(SendPhoneCodeRequest(mobile = "13800000009", event = "mobilelogin"))
        // lastSmsCode is the code the server issued for the sendPhoneCode call just before.
        val user = repository.registerUser(LoginRequest(mobile = "13800000009", captcha = server.lastSmsCode))!!
        // Nothing stored yet: the server doesn't know who asks.
        val refused = try { api.getUserIndex().data(); null } catch (e: ApiResult) { e }
        assertEquals("请先登录", refused?.errorMessage)

        // Reusing the api instance from the refused call shows that the token is looked up at
        // request time, not fixed when the client was built.
        PreferenceStore.putValue(app, "token", user.token!!)
        assertEquals("13800000009", api.getUserIndex().data()!!.mobile)
    }
}
