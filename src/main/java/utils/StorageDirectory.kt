package utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's own directory of a kind, by its code (see [TYPES]); an unknown code gives the files
 * directory.
 */
class StorageDirectory(private val context: Context) {

    fun getDirectory(type: Int): File {
        val name = TYPES.getOrNull(type)
        return ((if (name != null) context.getExternalFilesDir(name) else null) ?: context.filesDir).apply { mkdirs() }
    }

    companion object {
        /** Codes 0 to 9; 6 is pictures. */
        val TYPES = arrayOf(
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES,
            Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_DOCUMENTS
        )
    }
}
