package util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and icon mode.
 */
object StatusBarHelper {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * With fullScreen the content is laid out under the status bar; dark gives dark icons and text
     * for a light bar.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarMode(activity: Activity, fullScreen: Boolean, dark: Boolean) {
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (fullScreen) flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        else flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        flags = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
        if (fullScreen && activity.window.statusBarColor == 0) activity.window.statusBarColor = Color.TRANSPARENT
    }
}
