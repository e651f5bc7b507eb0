package com.alvilio.horse.rungroup.keepalive

import android.app.Service
import android.content.Intent
import android.os.IBinder
import notification.ForegroundNotifier

/**
 * Started by the running service while a run screen is in front: drops the run notification
 * and stops itself.
 */
class CancelOutdoorNoticeService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ForegroundNotifier.cancelNotification(this)
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
