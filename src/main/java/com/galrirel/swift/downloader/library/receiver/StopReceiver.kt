/*
 * Broadcast receiver that calls stop on the shared downloader in AppSettings for any broadcast.
 */
package com.galrirel.swift.downloader.library.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.AppSettings

class StopReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppSettings.downloader.stop()
    }
}
