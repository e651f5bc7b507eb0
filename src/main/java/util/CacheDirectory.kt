package util

import android.content.Context
import java.io.File

/**
 * The app's cache directory, external when there is one.
 */
class CacheDirectory(private val context: Context) {

    val directory: File
        get() = (context.externalCacheDir ?: context.cacheDir).apply { mkdirs() }
}
