/*
 * Returns the path of a Compress folder under the app's external Pictures directory without
 * creating the folder. The !! throws if that directory is unavailable.
 */
package app.storage

import android.content.Context
import android.os.Environment

class CompressStorage(private val context: Context) {
    fun getCompressPath(): String {
        return "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!}/Compress"
    }
}
