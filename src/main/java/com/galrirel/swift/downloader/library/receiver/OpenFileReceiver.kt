package com.galrirel.swift.downloader.library.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.download2.FileUtils
import java.io.File

class OpenFileReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val path = intent.getStringExtra("PATH")
        Toast.makeText(context, path, Toast.LENGTH_SHORT).show()

        val file = File(path)

        // Nothing opens when the file is missing, though the toast still shows the path.
        if (file.exists()) {
            val fileUri = Uri.fromFile(file)

            // The MIME type is derived from the file name's extension.
            val fileExtensionMimeType = FileUtils.getMimeType(file.name)

            val openFileIntent = Intent(Intent.ACTION_VIEW)
            // A receiver's context is not an Activity, so starting one requires a new task.
            openFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            openFileIntent.setDataAndType(fileUri, fileExtensionMimeType)

            context.startActivity(openFileIntent)
        }
    }
}
