/*
 * Classifies downloaded files by the text after their last dot and streams HTTP response bodies to
 * disk. The type checks and getMimeType all work from a bare file name, so they can run before the
 * file exists. downloadToFile is the only suspending member, and it moves its blocking I/O onto
 * the IO dispatcher.
 */
package app.download2

import android.os.StrictMode
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object FileUtils {
    const val TAG = "SwiftDownloader"

    const val BUFFER_SIZE: Int = 4096
    const val DOT: String = "."

    /**
     * Replaces the process-wide VM policy with one built from a fresh builder, so checks turned on
     * earlier, such as file URI exposure detection, stop applying.
     */
    fun disableFileUriExposure() {
        val builder =
            StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot: "a.tar.gz"
     * gives "gz", "readme" gives "", "file." gives "" and ".bashrc" gives "bashrc".
     */
    fun getFileExtension(fileName: String): String {
        val split = fileName.split(DOT)
        return if (split.size <= 1) "" else split[split.size - 1]
    }

    /**
     * Matches any extension that contains "apk" in any case, so both "APK" and "xapk" count.
     */
    fun isApkFile(fileName: String): Boolean {
        return getFileExtension(fileName).contains(
            "apk",
            true
        )
    }

    fun isAudioFile(fileName: String): Boolean {
        val extension = getFileExtension(fileName)
        return extension.equals("mp3", ignoreCase = true) ||
                extension.equals("wma", ignoreCase = true) ||
                extension.equals("wav", ignoreCase = true) ||
                extension.equals("mid", ignoreCase = true)
    }

    /**
     * Uses contains rather than equals, so an extension such as "png2" is also treated as an
     * image.
     */
    fun isImageFile(fileName: String): Boolean {
        val extension = getFileExtension(fileName)
        return (extension.contains("bmp", ignoreCase = true) ||
                extension.contains("jpg", ignoreCase = true) ||
                extension.contains("jpeg", ignoreCase = true) ||
                extension.contains("png", ignoreCase = true) ||
                extension.contains("gif", ignoreCase = true))
    }

    fun isVideoFile(fileName: String): Boolean {
        val extension = getFileExtension(fileName)
        return (extension.equals("mp4", ignoreCase = true) ||
                extension.equals("mpg", ignoreCase = true) ||
                extension.equals("mpeg", ignoreCase = true) ||
                extension.equals("avi", ignoreCase = true) ||
                extension.equals("rm", ignoreCase = true) ||
                extension.equals("rmvb", ignoreCase = true) ||
                extension.equals("mov", ignoreCase = true) ||
                extension.equals("wmv", ignoreCase = true) ||
                extension.equals("asf", ignoreCase = true) ||
                extension.equals("dat", ignoreCase = true))
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1. With isAppend true, the bytes go
     * after the existing content instead of truncating target. Both streams are closed by use even
     * when a read or write throws, and the exception still reaches the caller.
     */
    suspend fun downloadToFile(body: ResponseBody, target: File, isAppend: Boolean) = withContext(
        Dispatchers.IO
    ) {
        val buffer = ByteArray(BUFFER_SIZE)
        body.byteStream().use { inputStream ->
            FileOutputStream(target, isAppend).use { outputStream ->
                var bytesRead: Int
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
    }

    /**
     * Looks the name up in the JDK content-type table by extension and returns null when the table
     * has no entry, so callers must handle a missing type.
     */
    fun getMimeType(fileName: String): String? {
        val fileNameMap = URLConnection.getFileNameMap()
        return fileNameMap.getContentTypeFor(fileName)
    }
}
