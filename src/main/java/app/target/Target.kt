/*
 * Declares main-thread load callbacks that do nothing by default, so implementers override only
 * those they need.
 */
package app.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface Target {

    @MainThread
    fun onLoadStarted(placeholder: Drawable) {}

    @MainThread
    fun onLoadFailed(errorDrawable: Drawable?) {}

    @MainThread
    fun onLoadCleared(placeholder: Drawable?) {}

}
