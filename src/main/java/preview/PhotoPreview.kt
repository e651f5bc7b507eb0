package preview

import android.app.Activity
import android.content.Context
import picker.ImagePicker

/**
 * Full-screen preview of a list of image addresses, shown by the picker's image viewer.
 */
object PhotoPreview {

    /** Opens the viewer at position; enableDownload is kept for the callers' form only. */
    @JvmStatic
    fun show(context: Context, urls: List<String>, position: Int, enableDownload: Boolean) {
        (context as? Activity)?.let { ImagePicker.instance.startPreview(it, urls, position) }
    }
}
