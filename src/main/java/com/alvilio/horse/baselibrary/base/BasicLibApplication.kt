/*
 * Sets up shared library services: initWithApplication stores the Application and installs the
 * default refresh header and footer, and initialize registers the WeChat API.
 */
package com.alvilio.horse.baselibrary.base

import android.app.Application
import com.alvilio.horse.baselibrary.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BasicLibApplication : AbstractApplication() {
    companion object {
        lateinit var instance: Application
            private set
    }

    override fun initialize() {
        initWxApi()
    }

    public override fun initWithApplication(application: Application?) {
        // Throws if application is null; this must run before initialize, which reads instance.
        instance = application!!
        initRefreshLayout()
    }

     fun initRefreshLayout() {
         //设置全局的Header构建器，指定为经典Header
         SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
             ClassicsHeader(context)
         }
         //设置全局的Footer构建器，指定为经典Footer
         SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
             ClassicsFooter(context)
         }
    }

    fun initWxApi() {
        // The app id comes from resources and is used both to create the API and to register it.
        val appId = instance.resources.getString(R.string.wxChatAPPID)
        val api = WXAPIFactory.createWXAPI(instance, appId, true)
        api.registerApp(appId)
    }
}
