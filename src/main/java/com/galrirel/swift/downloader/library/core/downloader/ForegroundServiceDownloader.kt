package com.galrirel.swift.downloader.library.core.downloader

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.download.DownloadFactory
import app.settings.AppSettings
import app.constants2.DownloadManager2
import kotlinx.coroutines.CoroutineScope
import listener.DownloadListener
import manager.DownloadManager
import okhttp3.OkHttpClient
import download.task.DownloadTask
import task.TaskDao
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

internal class ForegroundServiceDownloader : LifecycleService(), DownloadManager2 {
    val tag = "ForegroundService"

    override var currentTask: DownloadTask? = null

    override val scope: CoroutineScope = lifecycleScope

    override val downloadManager: DownloadManager by lazy { DownloadManager() }

    override val taskQueue: Queue<DownloadTask> by lazy { ConcurrentLinkedQueue<DownloadTask>() }

    override val dataSource: DownloadListener by lazy { fileListener }

    /**
     * Lazy because appContext is only assigned in onCreate. Building TaskDao at construction would
     * read the lateinit before it is set.
     */
    private val repository: TaskDao by lazy {
        TaskDao(appContext)
    }
    override val dispatcher: OkHttpClient by lazy {
        DownloadFactory.createClient(AppSettings.getClientConfig(), dataSource, downloadManager)
    }

    /**
     * Returns the service instance itself, so clients in the same process call it directly.
     */
    internal inner class ServiceBinder : Binder() {
        val service: ForegroundServiceDownloader
            get() = this@ForegroundServiceDownloader
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return ServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand( intent,  flags,  startId)
        // The system will not recreate the service after killing it, and taskQueue lives only in
        // memory.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun getTaskDao(): TaskDao {
        return repository
    }

    override fun close() {
        processNext()
        currentTask = null
        // stopSelf ends the started state, but a bound client keeps the service alive until it
        // unbinds.
        stopSelf()
    }

    override lateinit var appContext: Context

}
