/*
 * Receives WeChat pay results and republishes them inside the app. After registering with the app
 * ID and handling the incoming intent, onResp reacts only to type-5 responses: it posts their
 * errCode on the LiveDataBus channel "wxPayCallback" and then closes without an animation.
 */
package com.alvilio.horse.rungroup.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, resources.getString(R.string.wxChatAPPID), false)

        api!!.registerApp(resources.getString(R.string.wxChatAPPID))

        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Later intents are handled the same way, so a result delivered while this activity is
        // already open still reaches onResp.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {

        // Any other response type is ignored and the activity stays open.
        if (resp.type == 5) {
            // Only the raw errCode is published, so listeners on this channel must work out
            // success or failure from that value.
            LiveDataBus.instance
                .with("wxPayCallback", Int::class.java).postValue(resp.errCode)
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
