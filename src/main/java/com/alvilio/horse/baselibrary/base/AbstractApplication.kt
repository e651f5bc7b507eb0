/*
 * Abstract multidex-enabled application base that leaves both initialization hooks for subclasses
 * to implement.
 */
package com.alvilio.horse.baselibrary.base

import android.app.Application
import androidx.multidex.MultiDexApplication

abstract class AbstractApplication : MultiDexApplication() {

    // 初始化
    abstract fun initialize()

    // 初始化App
    abstract fun initWithApplication(application: Application?)
}
