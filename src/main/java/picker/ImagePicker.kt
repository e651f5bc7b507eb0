/*
 * Singleton that starts an image pick through an ImagePickerLauncher. Each chosen uri is copied
 * into a file under the cache's imagepicker folder, and the resulting ImageItems go to the
 * caller's listener. It also holds the path list and the target view for the image viewer, which
 * is sent only the starting position.
 */
package picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import com.galrirel.android.imagepickerlibrary.imagepicker.bean.ImageItem
import com.galrirel.android.imagepickerlibrary.imagepicker.ui.ImageViewerActivity
import com.galrirel.android.imagepickerlibrary.imagepicker.view.CropImageView
import java.io.File

/**
 * The image picker: builder() sets up one pick through an [ImagePickerLauncher]; the picked
 * images are copied into the app's cache and handed over as [ImageItem]s. It also holds the
 * paths that [ImageViewerActivity] shows.
 */
class ImagePicker private constructor() {

    /**
     * startPreview replaces this list before the viewer opens. Nothing here clears it.
     */
    private var previewImages: List<String> = emptyList()
    /**
     * The view stays on the singleton until it is replaced; setPreviewTarget(null) drops it.
     */
    var previewTarget: View? = null
        private set

    fun builder(): Builder = Builder()

    fun getPreviewImages(): List<String> = previewImages

    fun setPreviewTarget(view: View?) {
        previewTarget = view
    }

    /** Shows the images full-screen, starting at position. */
    fun startPreview(activity: Activity, paths: List<String>, position: Int) {
        previewImages = paths
        activity.startActivity(
            Intent(activity, ImageViewerActivity::class.java).putExtra("selected_image_position", position)
        )
    }

    fun interface OnImagePickedListener {
        fun onImagePicked(images: List<ImageItem>?)
    }

    /**
     * Defaults are a multi pick of up to 9 images, camera shown, no crop, and a rectangle crop
     * style.
     */
    class Builder internal constructor() {
        private var launcher: ImagePickerLauncher? = null
        private var multiMode = true
        private var selectLimit = 9
        private var listener: OnImagePickedListener? = null
        var showCamera = true
            private set
        var crop = false
            private set
        var title: String? = null
            private set
        var preview = false
            private set
        var focusWidth = 0
            private set
        var focusHeight = 0
            private set
        var outPutX = 0
            private set
        var outPutY = 0
            private set
        var style = CropImageView.Style.RECTANGLE
            private set

        fun launcher(launcher: ImagePickerLauncher) = apply { this.launcher = launcher }
        fun multiMode(multiMode: Boolean) = apply { this.multiMode = multiMode }
        fun showCamera(showCamera: Boolean) = apply { this.showCamera = showCamera }
        fun selectLimit(limit: Int) = apply { selectLimit = limit }
        fun crop(crop: Boolean) = apply { this.crop = crop }
        fun title(title: String) = apply { this.title = title }
        fun preview(preview: Boolean) = apply { this.preview = preview }
        fun focusWidth(width: Int) = apply { focusWidth = width }
        fun focusHeight(height: Int) = apply { focusHeight = height }
        fun outPutX(width: Int) = apply { outPutX = width }
        fun outPutY(height: Int) = apply { outPutY = height }
        fun style(style: CropImageView.Style) = apply { this.style = style }
        fun callback(listener: OnImagePickedListener) = apply { this.listener = listener }

        /** Opens the pick; a multi pick keeps at most selectLimit images. */
        fun start() {
            // Throws IllegalStateException when launcher() was never called.
            val launcher = checkNotNull(launcher) { "launcher not set" }
            launcher.launch(multiMode) { uris ->
                val context = launcher.context
                // A multi pick with selectLimit 0 or below still keeps 1. For example, 12 picked
                // with limit 9 keeps the first 9, and single mode keeps 1.
                val limit = if (multiMode) selectLimit.coerceAtLeast(1) else 1
                // Uris whose stream cannot be opened are dropped. The index keeps file names
                // distinct within one pick even when they share a millisecond.
                val items = uris.take(limit).mapIndexedNotNull { i, uri -> copyToCache(context, uri, i) }
                // Nothing is delivered when no image was picked or every copy failed.
                if (items.isNotEmpty()) listener?.onImagePicked(items)
            }
        }

        private fun copyToCache(context: Context, uri: Uri, index: Int): ImageItem? {
            // An unknown type is treated as image/jpeg, and a type with no mapped extension gets
            // jpg.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
            val dir = File(context.cacheDir, "imagepicker").apply { mkdirs() }
            val file = File(dir, "IMG_${System.currentTimeMillis()}_$index.$extension")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Both streams are closed even if the copy throws, and the exception then leaves the
            // pick callback.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            // The size is the copied file's length in bytes.
            return ImageItem(file.path, file.name, mimeType, file.length())
        }
    }

    companion object {
        /**
         * Created on first access; by default, Kotlin's lazy initializes it once under a lock.
         */
        val instance: ImagePicker by lazy { ImagePicker() }
    }
}
