package app.util

import android.content.Context
import java.io.Closeable
import java.io.File

/** The image disk cache's directory. */
val Context.diskCacheDirectory: File
    get() = File(cacheDir, "image_cache").apply { mkdirs() }

/** Closes, ignoring a failure to close; a runtime exception still passes. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
    }
}

/**
 * Directory of the images made for sharing a run.
 */
class ShareDirHelper(private val context: Context) {

    fun dirPath(): String = dir().absolutePath

    fun dir(): File = File(context.getExternalFilesDir(null) ?: context.filesDir, "share").apply { mkdirs() }
}

/**
 * Holder of a value, made by the outdoor screen's default holder provider.
 */
class Holder {
    var value: Any? = null
}
