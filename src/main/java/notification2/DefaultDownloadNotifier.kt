/*
 * Turns download states into notifications on CHANNEL_ID. The progress notification is ongoing and
 * has an action that broadcasts to CancelReceiver. The completion notification's tap broadcasts
 * the file path to OpenFileReceiver. The failure notice is dismissed on tap. All three start from
 * builder(), which sets the file-name title and the download icon.
 */
package notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.galrirel.swift.downloader.library.receiver.CancelReceiver
import com.galrirel.swift.downloader.library.receiver.OpenFileReceiver
import java.io.File

/**
 * The downloader's notifications: a progress bar with a cancel action, the finished file (a tap
 * opens it) and a failure line.
 */
class DefaultDownloadNotifier(context: Context) : DownloadNotifier(context) {

    private fun builder(fileName: String) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(fileName)

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
     * request code and intent, so the open action carries the latest path. An explicit mutability
     * flag is required from Android 12.
     */
    private fun broadcast(intent: Intent, requestCode: Int): PendingIntent = PendingIntent.getBroadcast(
        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    override fun buildCompletedNotification(filePath: String, fileName: String): Notification {
        // The "PATH" extra holds the joined path. For example, filePath "dl" and fileName "a.apk"
        // give "dl/a.apk".
        val open = Intent(context, OpenFileReceiver::class.java).putExtra("PATH", File(filePath, fileName).path)
        return builder(fileName)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentText("下载完成")
            .setContentIntent(broadcast(open, COMPLETE_NOTIFICATION_ID))
            .setAutoCancel(true)
            .build()
    }

    override fun buildProgressNotification(progress: Int, fileName: String): Notification {
        val cancel = Intent(context, CancelReceiver::class.java)
        // The bar is determinate, measured against MAX_PROGRESS. setOnlyAlertOnce keeps repeated
        // progress updates from alerting again.
        return builder(fileName)
            .setContentText("$progress%")
            .setProgress(MAX_PROGRESS, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(0, "取消", broadcast(cancel, PROGRESS_NOTIFICATION_ID))
            .build()
    }

    override fun buildFailedNotification(fileName: String): Notification =
        builder(fileName).setContentText("下载未完成").setAutoCancel(true).build()
}
