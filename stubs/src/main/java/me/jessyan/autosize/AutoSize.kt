package me.jessyan.autosize

import android.app.Activity
import android.content.pm.PackageManager
import android.util.DisplayMetrics

/**
 * Stand-in for AndroidAutoSize's AutoSize (not served): sets the activity's density so that the design
 * size in dp fills the screen (the width, or the height when asked).
 */
object AutoSize {
    /** Density from the screen height and a design height in dp. */
    @JvmStatic
    fun autoConvertDensityBaseOnHeight(activity: Activity, designHeightInDp: Float) {
        val config = AutoSizeConfig.getInstance()
        val height = if (config.screenHeight > 0) config.screenHeight else activity.resources.displayMetrics.heightPixels
        apply(activity, height / designHeightInDp)
    }

    /**
     * Density from the screen width and the design width, which the manifest's meta-data
     * design_width_in_dp gives when it is there.
     */
    @JvmStatic
    fun autoConvertDensityOfGlobal(activity: Activity) {
        val config = AutoSizeConfig.getInstance()
        val meta = try {
            activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val designWidth = meta?.getInt("design_width_in_dp", 0)?.takeIf { it > 0 } ?: config.designWidthInDp
        val width = if (config.screenWidth > 0) config.screenWidth else activity.resources.displayMetrics.widthPixels
        apply(activity, width.toFloat() / designWidth)
    }

    private fun apply(activity: Activity, density: Float) {
        val metrics = activity.resources.displayMetrics
        val appMetrics = activity.application.resources.displayMetrics
        val fontScale = metrics.scaledDensity / metrics.density
        for (m in listOf(metrics, appMetrics)) {
            m.density = density
            m.scaledDensity = density * fontScale
            m.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        }
    }
}
