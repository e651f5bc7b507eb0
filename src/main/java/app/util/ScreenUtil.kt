package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Screen sizes, unit conversions and a few checks used across screens.
 */
object ScreenUtil {

    private const val FAST_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    /** Sp to px, for text sizes. */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = sp2px(context, sp)

    @JvmStatic
    fun toPx(context: Context, sp: Float): Float = sp2px(context, sp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The app's version name, or "" when it has none. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""

    /** The app's version code (the build number the update check compares), or 0 when unknown. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        runCatching { androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)) }.getOrNull() ?: 0L

    /** True when called again within half a second of the last call (a double tap to ignore). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL
        lastClickTime = now
        return fast
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    @JvmStatic
    fun isMobileNumber(text: String?): Boolean = text != null && Regex("1[3-9]\\d{9}").matches(text)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
