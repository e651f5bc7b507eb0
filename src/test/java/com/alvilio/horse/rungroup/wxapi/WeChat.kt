package com.alvilio.horse.rungroup.wxapi

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** WeChat on the device as the app's WeChat SDK sees it: installed, and answering a sign-in request with a code. */
object WeChat {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** A package under WeChat's name and signature (the SDK's own record of it), so the app finds WeChat installed. */
    fun install() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
        })
    }

    /**
     * WeChat's answer: it starts the app's WXEntryActivity through the SDK's channel with [code]; the intent that
     * hands the code on goes, as Android delivers it, to the [asking] screen's running instance, which the
     * manifest's launch mode must allow (a standard activity would get a new instance instead).
     */
    fun answer(code: String, asking: ActivityController<*>) {
        val resp = Bundle().also { SendAuth.Resp().apply { this.code = code }.toBundle(it) }
        resp.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = resp })
        // The app's own last started screen (the request to WeChat is started too).
        val started = { generateSequence { shadowOf(app).nextStartedActivity }.last { it.component!!.packageName == app.packageName } }
        Robolectric.buildActivity(WXEntryActivity::class.java, started()).setup()
        val handed = started()
        assertEquals(asking.get()!!::class.java.name, handed.component!!.className)
        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE, app.packageManager.getActivityInfo(handed.component!!, 0).launchMode)
        asking.newIntent(handed)
    }
}
