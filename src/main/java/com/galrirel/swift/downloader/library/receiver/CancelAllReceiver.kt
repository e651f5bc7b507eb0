/*
 * Broadcast receiver that asks the shared downloader in AppSettings to cancel all downloads,
 * whatever the intent holds.
 */
package com.galrirel.swift.downloader.library.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.AppSettings

class CancelAllReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppSettings.downloader.cancelAll()
    }
}
