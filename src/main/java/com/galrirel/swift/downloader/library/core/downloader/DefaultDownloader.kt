package com.galrirel.swift.downloader.library.core.downloader

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadFactory
import app.settings.AppSettings
import app.constants2.DownloadManager2
import kotlinx.coroutines.CoroutineScope
import listener.DownloadListener
import manager.DownloadManager
import okhttp3.OkHttpClient
import download.task.DownloadTask
import task.TaskDao
import java.util.concurrent.ConcurrentLinkedQueue

internal class DefaultDownloader(application: Application) : AndroidViewModel(application),
    DownloadManager2 {
    override var currentTask: DownloadTask? = null

    override var appContext: Context

    init {
        appContext = application.applicationContext
    }

    /**
     * Coroutines in this scope are cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope = viewModelScope

    override val downloadManager: DownloadManager by lazy { DownloadManager() }
    override val taskQueue: ConcurrentLinkedQueue<DownloadTask> by lazy { ConcurrentLinkedQueue<DownloadTask>() }
    /**
     * Initializers run in declaration order, so the init block has already set appContext when
     * TaskDao is built.
     */
    private val repository: TaskDao = TaskDao(appContext)

    override val dispatcher: OkHttpClient by lazy {
        DownloadFactory.createClient(AppSettings.getClientConfig(), dataSource, downloadManager)
    }
    override val dataSource: DownloadListener by lazy { fileListener }

    override fun getTaskDao(): TaskDao {
        return repository
    }

    /**
     * processNext runs while currentTask still holds its value, and it is cleared afterwards.
     */
    override fun close() {
        processNext()
        currentTask = null
        AppSettings.getTaskRunner().stop()
    }

    override fun onCleared() {
        super.onCleared()
        close()
        Toast.makeText(getApplication(), "已销毁", Toast.LENGTH_SHORT).show()
    }
}
