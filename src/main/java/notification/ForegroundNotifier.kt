/*
 * Keeps a service in the foreground with a silent, minimum-priority, ongoing notification that
 * opens the outdoor running screen when tapped. showNotification has to run first, because it
 * creates the channel, stores the service and starts the foreground state. restoreNotification
 * posts the notification again when no active notification has its id. The stop, cancel and remove
 * methods take that id down.
 */
package notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity

@SuppressLint("StaticFieldLeak")
object ForegroundNotifier {

    const val channelId = "foreground-notification"
    const val NOTIFICATION_ID = 233
    /**
     * Set by showNotification and read by stopForegroundService, which does nothing while it is
     * null; holding a Service in an object is the reason the lint leak warning is suppressed.
     */
    private var service: Service? = null

    private fun createChannel(context: Context) {
        // Notification channels exist only from Android O, so older versions skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(channelId, "前台服务", NotificationManager.IMPORTANCE_MIN)
        // 是否在桌面icon右上角展示小圆点
        channel.setShowBadge(false)
        channel.enableLights(false)
        channel.enableVibration(false)
        // 锁屏上不显示此渠道的通知
        channel.lockscreenVisibility = -1
        ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        )?.createNotificationChannel(channel)
    }

    fun showNotification(service: Service) {
        this.service = service
        createChannel(service)
        // From Android 12 an explicit mutability flag is required, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT instead.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                service,
                0,
                Intent(service, OutdoorRunningActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                service,
                0,
                Intent(service, OutdoorRunningActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notification = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.mipmap.ic_notic_launcher)
            .setContentText("警马正在记录您的运动")
            .setContentIntent(pendingIntent)
            .setLocalOnly(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setOngoing(true)
            .setShowWhen(false)
            .build()
        // The fixed NOTIFICATION_ID is what lets the cancel calls below find and remove this
        // notification.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun restoreNotification(service: Service) {
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Stays true only when no active notification has NOTIFICATION_ID, so the notification is
        // posted again only when it is missing; for active ids 5 and 233 the flag goes true, then
        // false, and nothing is posted; a null manager leaves it true.
        var findNotification = true
        notificationManager?.activeNotifications?.forEach {
            findNotification = findNotification && it.id != NOTIFICATION_ID
        }
        if (findNotification) {
            this.showNotification(service)
        }
    }

    fun stopForegroundService() {
        (service?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            NOTIFICATION_ID
        )
        // Acts on the service stored by the last showNotification call, not on one passed in.
        service?.stopForeground(true)
    }

    fun cancelNotification(service: Service) {
        (service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            NOTIFICATION_ID
        )
    }

    /**
     * Works like stopForegroundService but on the given service, and it leaves the stored service
     * field unchanged.
     */
    fun removeForeground(service: Service) {
        (service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            NOTIFICATION_ID
        )
        service.stopForeground(true)
    }
}
