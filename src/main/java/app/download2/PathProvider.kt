/*
 * Resolves absolute paths for app-private, app-specific external and shared storage directories.
 * Each getter queries the Context or Environment again on every access, so nothing is cached.
 */
package app.download2

import android.content.Context
import android.os.Environment

class PathProvider(private val context: Context) {

    val externalStoragePath: String
        get() = Environment.getExternalStorageDirectory().absolutePath

    val cachePath: String
        get() = context.cacheDir.absolutePath

    /**
     * externalCacheDir and getExternalFilesDir return null when shared storage is unavailable, and
     * the !! then throws NullPointerException; this holds for every !! getter here.
     */
    val externalCachePath: String
        get() = context.externalCacheDir!!.absolutePath

    val downloadPath: String
        get() = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath

    val picturesPath: String
        get() = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath

    val moviesPath: String
        get() = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absolutePath

    val musicPath: String
        get() = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.absolutePath
}
