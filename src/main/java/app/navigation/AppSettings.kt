/*
 * Extension helpers that open system screens, hide the app's task from recents, read GPS state,
 * shrink part of a string, and start or stop the indoor and outdoor running services. The
 * app-details, auto-start and accessibility launchers are wrapped in runCatching. The battery and
 * location requests are not wrapped, so a missing settings activity throws there. The service
 * starters pass isStart as an extra and choose the start call by API level.
 */
package app.navigation

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import app.health.BrandChecker
import com.alvilio.horse.rungroup.keepalive.IndoorRunningService
import com.alvilio.horse.rungroup.keepalive.OutdoorRunningService
import java.util.Locale

/**
 * 打开应用详情页
 * 跳转到系统应用信息界面
 */
fun Context.openAppDetailsSettings() {
    // Failures such as ActivityNotFoundException are printed, not rethrown, so the caller gets no
    // signal that the page didn't open.
    kotlin.runCatching {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }.onFailure {
        it.printStackTrace()
    }
}

/**
 * 获取不同厂商的自启动设置页面 Intent
 *
 * @return 对应厂商的自启动设置 Intent
 */
fun Context.getAutoStartIntent(): Intent {
    val manufacturer = android.os.Build.MANUFACTURER
    return Intent().apply {
        // NEW_TASK lets this intent be started from a Context that isn't an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Lowercasing with Locale.ROOT keeps the match stable under default locales whose case
        // mapping differs, such as Turkish dotted and dotless i.
        component = when (manufacturer.lowercase(Locale.ROOT)) {
            // 三星
            "samsung" -> ComponentName(
                "com.samsung.android.sm",
                "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"
            )
            // 酷派
            "yulong", "360" -> ComponentName(
                "com.yulong.android.coolsafe",
                "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
            )
            // 一加
            "oneplus" -> ComponentName(
                "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
            )
            // 乐视
            "letv" -> {
                action = "com.letv.android.permissionautoboot"
                // This branch ends with the app-details action and the package URI and returns a
                // null component, so the system resolves the intent by action alone.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
                null
            }
            else -> {
                // 根据品牌检查器判断
                when {
                    BrandChecker.isHuaweiHonor -> ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                    )
                    BrandChecker.isXiaomiRedmi -> ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                    BrandChecker.isVivo -> ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                    )
                    BrandChecker.isOppoRealme -> ComponentName(
                        "com.coloros.oppoguardelf",
                        "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
                    )
                    BrandChecker.isMeizu -> ComponentName(
                        "com.meizu.safe",
                        "com.meizu.safe.permission.SmartBGActivity"
                    )
                    else -> {
                        // With no known brand, the intent falls back to the app's details page,
                        // the same target as openAppDetailsSettings.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                        null
                    }
                }
            }
        }
    }
}

/**
 * 打开对应厂商的自启动设置页面
 */
fun Context.openAutoStartSettings() {
    kotlin.runCatching {
        // An explicit component that isn't installed throws when started, and runCatching turns
        // that into a printed stack trace.
        startActivity(getAutoStartIntent())
    }.onFailure {
        it.printStackTrace()
    }
}

/**
 * 打开系统设置引导开启辅助功能
 *
 * 跳转到 Android 系统的无障碍设置页面
 */
fun Activity.openAccessibilitySettings() {
    runCatching {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}

/**
 * 请求忽略电池优化权限
 */
fun Activity.requestIgnoreBatteryOptimization() {
    // The result arrives in onActivityResult with request code 1.
    startActivityForResult(Intent().apply {
        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        data = Uri.parse("package:$packageName")
    }, 1)
}

/**
 * 将当前任务从最近任务列表中移除
 *
 * @param exclude 是否从最近任务列表中排除，true 表示隐藏，false 表示显示
 */
fun Context.setExcludeFromRecents(exclude: Boolean) {
    (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { mActivityManager ->
        val appTasks = mActivityManager.appTasks
        // Only the first of the app's tasks is changed. A null or empty task list leaves recents
        // untouched.
        if (appTasks != null && appTasks.isNotEmpty()) {
            appTasks[0]?.setExcludeFromRecents(exclude)
        }
    }
}

/**
 * 判断 GPS 定位功能是否已开启
 *
 * @return true 表示 GPS 定位已开启，false 表示未开启
 */
fun Activity.isLocationEnabled(): Boolean {
    // Only the GPS provider is checked, so location from the network alone reports false. A
    // missing LocationManager also gives false.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
}

/**
 * 打开位置/GPS 定位设置页面
 *
 * 跳转到 Android 系统的定位开关设置页面
 */
fun Activity.openLocationSettings() {
    // The result comes back with request code 2, which keeps it apart from the battery request.
    startActivityForResult(
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
        2
    )
}

/**
 * 对字符串的指定范围应用相对大小跨度
 *
 * @param proportion 相对大小比例，如 0.8f 表示缩小到 80%
 * @param start 起始索引
 * @param end 结束索引
 * @return SpannableString
 */
fun String.applySizeSpan(proportion: Float, start: Int, end: Int): SpannableString {
    // Example: "12.5km".applySizeSpan(0.8f, 4, 6) draws "km" at 80% of the surrounding size. A
    // start or end outside 0..length makes setSpan throw IndexOutOfBoundsException.
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        RelativeSizeSpan(proportion),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun Context.startIndoorRunningService(isStart: Boolean) {
    val serviceIntent = Intent(this, IndoorRunningService::class.java).apply {
        putExtra("isStart", isStart)
    }
    // From API 26 on, startForegroundService is used, and the service must then call
    // startForeground promptly or the system stops it with an error.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(serviceIntent)
    } else {
        startService(serviceIntent)
    }
}

fun Context.startOutdoorRunningService(isStart: Boolean) {
    val serviceIntent = Intent(this, OutdoorRunningService::class.java).apply {
        putExtra("isStart", isStart)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(serviceIntent)
    } else {
        startService(serviceIntent)
    }
}

fun Context.stopIndoorRunningService() {
    val serviceIntent = Intent(this, IndoorRunningService::class.java)
    stopService(serviceIntent)
}

fun Context.stopOutdoorRunningService() {
    val serviceIntent = Intent(this, OutdoorRunningService::class.java)
    stopService(serviceIntent)
}
