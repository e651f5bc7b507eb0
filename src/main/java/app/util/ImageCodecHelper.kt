/*
 * Converts bitmaps to and from Base64 text on a background dispatcher, and deletes files or whole
 * directory trees on disk. The two codec methods suspend the caller until a coroutine on
 * Dispatchers.Default finishes. The delete methods block the caller, and deleteDirectory recurses
 * through itself and deleteFile.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import java.io.ByteArrayOutputStream
import java.io.File

object ImageCodecHelper {

    suspend fun encodeBitmapToBase64(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): String {
        // Each call starts its own scope on Dispatchers.Default and awaits it, so the caller
        // resumes with the string; with PNG, Bitmap.compress ignores the quality argument.
        val result = CoroutineScope(Dispatchers.Default).async {
            val byteArrayOutputStream = ByteArrayOutputStream()

            bitmap.compress(compressFormat, quality, byteArrayOutputStream)

            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

            // Base64.DEFAULT wraps the output with line breaks; decodeBase64Bitmap reads it back
            // with the same flag.
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
        return result.await()
    }

    suspend fun decodeBase64Bitmap(
        bitmapStr: String
    ): Bitmap? {
        val result = CoroutineScope(Dispatchers.Default).async {
            val encodeByte: ByteArray = Base64.decode(bitmapStr, Base64.DEFAULT)
            // Returns null when the decoded bytes are not an image; malformed Base64 makes
            // Base64.decode throw instead.
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        }
        return result.await()
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    fun deleteDirectory(filePath: String): Boolean {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        val newPath = if (!filePath.endsWith(File.separator)) filePath + File.separator else filePath
        val dirFile = File(newPath)
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        var flag = true
        // 删除文件夹下的所有文件(包括子目录)
        val files = dirFile.listFiles() ?: return false
        // Stops at the first child that fails to delete and returns false, leaving this directory
        // in place; entries that are neither files nor directories are skipped.
        for (file in files) {
            // 删除子文件
            if (file.isFile) {
                flag = deleteFile(file.absolutePath)
                if (!flag) break
            } else if (file.isDirectory) { // 删除子目录
                flag = deleteDirectory(file.absolutePath)
                if (!flag) break
            }
        }
        if (!flag) return false
        // 删除当前目录
        return dirFile.delete()
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    fun deleteFile(fileName: String): Boolean {
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return if (file.exists() && file.isFile) {
            file.delete()
        } else {
            false
        }
    }
}
