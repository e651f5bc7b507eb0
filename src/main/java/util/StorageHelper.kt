package util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Directory of the images the app saves (run certificates), in the app's pictures folder.
 */
class StorageHelper(private val context: Context) {

    fun imageDir(): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "images")).apply { mkdirs() }
}
