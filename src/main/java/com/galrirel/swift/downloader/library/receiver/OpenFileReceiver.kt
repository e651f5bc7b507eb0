/*
 * Broadcast receiver that opens a downloaded file. It shows the path from the PATH extra as a
 * toast. If the file exists, it starts a viewer activity with the type FileUtils.getMimeType gives
 * for the file name.
 */
package com.galrirel.swift.downloader.library.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.download2.FileUtils
import util.InstallUtil
import java.io.File

class OpenFileReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val path = intent.getStringExtra("PATH")
        Toast.makeText(context, path, Toast.LENGTH_SHORT).show()

        val file = File(path)

        if (file.exists()) {
            // Another app may read a file of this app only through the manifest's FileProvider.
            val fileUri = FileProvider.getUriForFile(context, InstallUtil.authority(context), file)

            val fileExtensionMimeType = FileUtils.getMimeType(file.name)

            val openFileIntent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets an activity start from a receiver's context, and the grant lets the
            // viewer read the content URI.
            openFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            openFileIntent.setDataAndType(fileUri, fileExtensionMimeType)

            context.startActivity(openFileIntent)
        }
    }
}
