/*
 * Handles WeChat SDK callbacks for login. onCreate registers the API with the app ID from
 * resources and passes the launching intent to handleIntent, which calls back onResp; any later
 * intent goes through the same path. A type-1 response is read as a SendAuth result and sent on to
 * another activity of this package, while a type-2 response only closes the screen. AuthHandler is
 * a separate path: it parses a JSON result carried in a message and forwards openid, access token,
 * refresh token and scope to the same target activity. It holds the activity through a weak
 * reference.
 */
package com.alvilio.horse.rungroup.wxapi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.datastore.reader.UserPrefs
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import app.util.CallerLogger

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * This is nullable but is set in onCreate, and onNewIntent relies on that with !!.
     */
    private var api: IWXAPI? = null
    private var handler: AuthHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = AuthHandler(this)


        /**以下为初始化微信API*/
        api = WXAPIFactory.createWXAPI(
            this, resources.getString(R.string.wxChatAPPID),
            false
        )

        api!!.registerApp(resources.getString(R.string.wxChatAPPID))
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // 实现IWXAPIEventHandler接口必须要实现的方法
    }

    override fun onResp(resp: BaseResp) {
        // Response types other than 1 and 2 leave the activity open.
        when (resp.type) {
            1 -> {
                // The cast assumes every type-1 response is a SendAuth.Resp. errCode is not
                // checked, so whatever code the response carries is passed on.
                val authResp: SendAuth.Resp = resp as SendAuth.Resp
                val code = authResp.code

                // The target class name comes from UserPrefs.deviceModel. The code is passed
                // as the "code" extra, then this activity closes.
                val intent = Intent()
                intent.component = ComponentName(
                    BasicLibApplication.instance.packageName,
                    UserPrefs.deviceModel
                )
                intent.putExtra("code", code)
                startActivity(intent)
                finish()
            }
            2 ->
                finish()
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, here
     * the one running onCreate. The weak reference lets the activity be collected while messages
     * are still pending.
     */
    class AuthHandler(activity: WXEntryActivity?) :
        Handler() {
        private val activityRef: WeakReference<WXEntryActivity?> = WeakReference<WXEntryActivity?>(activity)

        override fun handleMessage(msg: Message) {
            // 在这里使用弱引用来获取Activity实例

            when (msg.what) {
                // The message's data must hold a JSON string under the key "result". If any of the
                // four keys is missing, getString throws JSONException; the handler then logs it,
                // starts nothing and does not finish the activity.
                1 -> {
                    val bundle = msg.data
                    var openId: String? = null
                    var accessToken: String? = null
                    var refreshToken: String? = null
                    var scope: String? = null
                    try {
                        val jsonObject = JSONObject(bundle.getString("result"))
                        openId = jsonObject.getString("openid")
                        accessToken = jsonObject.getString("access_token")
                        refreshToken = jsonObject.getString("refresh_token")
                        scope = jsonObject.getString("scope")

                        val activity = activityRef.get()
                        if (activity != null) {
                            val intent = Intent()
                            intent.component = ComponentName(
                                BasicLibApplication.instance.packageName,
                                UserPrefs.deviceModel
                            )
                            intent.putExtra("openId", openId)
                            intent.putExtra("accessToken", accessToken)
                            intent.putExtra("refreshToken", refreshToken)
                            intent.putExtra("scope", scope)
                            activity.startActivity(intent)
                        }
                        // The reference is read again before each call. If the activity has been
                        // collected in between, the finish and the transition override are simply
                        // skipped.
                        val activity1 = activityRef.get()
                        activity1?.finish()
                        val activity2 = activityRef.get()
                        // Passing 0 and 0 right after finish removes the exit animation.
                        activity2?.overridePendingTransition(0, 0)
                    } catch (e: JSONException) {
                        CallerLogger.logLong(e.message ?: "")
                    }
                }

            }
        }
    }
}
