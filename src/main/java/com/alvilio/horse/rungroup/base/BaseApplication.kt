/*
 * Sets up the process-wide application: onCreate publishes the object as a static instance, starts
 * toasts, links the stored login token to network requests and runs the base library's
 * application-bound setup. The base library's initialize step is not run by onCreate and waits for
 * initSdk. Both overridden hooks hand off to a newly created BasicLibApplication.
 */
package com.alvilio.horse.rungroup.base

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import toast.ToastManager
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.base.AbstractApplication
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import java.util.Locale

class BaseApplication : AbstractApplication() {

    companion object {
        //程序实例
        lateinit var instance: BaseApplication
            /**
             * Only onCreate assigns this, so reading it before then throws
             * UninitializedPropertyAccessException.
             */
            private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        //解决超过离线65535方法数的问题
        MultiDex.install(this)
    }

    /**
     * 获取lower case的厂商名字
     */
    fun getLowerCaseManufacturer() = if (Build.MANUFACTURER.isNotEmpty()) Build.MANUFACTURER.lowercase(
        Locale.getDefault()
    ) else "unknown"

    //是否为华为手机 (包括荣耀)
    fun isHuaweiDevice() = getLowerCaseManufacturer().let {
        it.contains("HUAWEI") || it.contains("OCE") || it.contains("huawei") || it.contains("honor")
    }

    override fun onCreate() {
        super.onCreate()
        // This is set first so anything started below can already read instance.
        instance = this
        ToastManager.init(this)
        // Every request to the server carries the stored login token.
        ServiceLocator.tokenProvider = UserPrefs.tokenProvider

        initWithApplication(this)
    }

    /**
     * Called by the splash once the service rules are accepted: the SDKs start only after consent.
     */
    fun initSdk() {
        initialize()
    }

    override fun initialize() {
        BasicLibApplication().initialize()
    }

    override fun initWithApplication(application: Application?) {
        BasicLibApplication().initWithApplication(application)
    }
}
