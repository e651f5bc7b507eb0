/*
 * Shows toasts through ToastManager using a shared custom layout with top gravity.
 */
package app.util

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.Gravity
import com.alvilio.horse.baselibrary.R
import toast.ToastConfig
import toast.ToastManager
import toaststyle.ToastParams

@SuppressLint("InflateParams")
/**
 *(土司)
 */
object ToastUtils {
    /**
     * 展示土司
     */
    fun showToast(text: String?) {
        // The last ToastParams argument is 70% of the device screen height from system resources,
        // so 2400 px gives 1680; a null text is passed through unchanged.
        ToastManager.show(ToastConfig().apply {
            this.message = text
            params = ToastParams(
                R.layout.common_mytoast_layout,
                Gravity.TOP,
                0,
                (getScreenHeight() * 0.7).toInt()
            )
        })
    }

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
