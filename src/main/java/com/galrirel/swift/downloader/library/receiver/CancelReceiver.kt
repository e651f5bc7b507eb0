/*
 * Broadcast receiver that calls cancel on the shared downloader held in AppSettings for any
 * broadcast it gets.
 */
package com.galrirel.swift.downloader.library.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.AppSettings

class CancelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppSettings.downloader.cancel()
    }
}
