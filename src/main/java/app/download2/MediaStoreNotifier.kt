/*
 * Makes a finished download visible to the device's media index when the notifyMediaStore setting
 * is on. On Android Q and later, it inserts a row into the Video, Audio or Images collection,
 * chosen by the FileUtils extension checks. On older releases, it hands the path to
 * MediaScannerConnection through notifyScanFile. On Q and later, files outside those three
 * categories are not indexed; on older releases, files without a known MIME type are not scanned.
 */
package app.download2

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import download.task.DownloadTask
import app.settings.AppSettings

object MediaStoreNotifier {
    fun notifyMediaStore(taskInfo: DownloadTask, appContext: Context) {
        // The setting is read on every call, so turning it off stops later notifications without
        // any other change.
        if (AppSettings.instance.notifyMediaStore){
            val fileName = taskInfo.fileName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cr = appContext.contentResolver
                // May be null for an unknown extension; the null is then stored as the MIME_TYPE
                // column value.
                val mimeType = FileUtils.getMimeType(fileName)
                "notifyMediaStore: mimeType:$mimeType"
                // Video is tested before audio and image, each against its own extension list, so
                // "clip.mp4" lands in Video and "song.mp3" in Audio.
                if (FileUtils.isVideoFile(fileName)) {
                    val uri = MediaStore.Video.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    )
                    val values = ContentValues()
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
                    // DATA carries the absolute path, so the new row points at the file the
                    // download already wrote.
                    values.put(MediaStore.Video.Media.DATA, taskInfo.fullPath)
                    val insertedUri = cr?.insert(
                        uri, values
                    )
                    "notifyMediaStore: $insertedUri"
                } else if (FileUtils.isAudioFile(fileName)) {
                    val uri = MediaStore.Audio.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    )
                    val values = ContentValues()
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
                    values.put(MediaStore.Audio.Media.DATA, taskInfo.fullPath)
                    val insertedUri = cr?.insert(
                        uri, values
                    )
                    "notifyMediaStore: $insertedUri"

                } else if (FileUtils.isImageFile(fileName)) {
                    val uri = MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    )
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    values.put(MediaStore.Images.Media.DATA, taskInfo.fullPath)
                    val insertedUri = cr?.insert(
                        uri, values
                    )
                    "notifyMediaStore: $insertedUri"
                } else {
                    "notifyMediaStore: 类型不匹配 $fileName"
                }
            } else {
                notifyScanFile(taskInfo, appContext)
            }
        }
    }

    /**
     * Scans only when a MIME type is known: "a.png" resolves from the JDK table, while an unlisted
     * extension yields null and skips the scan.
     */
    fun notifyScanFile(taskInfo: DownloadTask,context: Context) {
        val fileName = taskInfo.fileName
        val mimeType = FileUtils.getMimeType(fileName)
        if (!mimeType.isNullOrEmpty()) {
            MediaScannerConnection.scanFile(
                context, arrayOf(taskInfo.fullPath),
                arrayOf(mimeType), MediaScanCallback(
                    fileName, mimeType
                )
            )
        } else {
            "notifyScanFile: 类型不匹配 $fileName $mimeType"
        }
    }

    /**
     * Receives the scanner's completion call with the scanned path and its content URI, and keeps
     * the name and type that were passed in at scan time.
     */
    class MediaScanCallback(val fileName: String?, val mimeType: String?) : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            "notifyScanFile: path:$path fileName:$fileName uri:$uri mimeType:$mimeType"
        }

    }
}
