package me.jessyan.autosize.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** Stand-in for AndroidAutoSize's ScreenUtils (not served). */
object ScreenUtils {
    /** The full screen size in px, [width, height]. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
        return intArrayOf(point.x, point.y)
    }
}
