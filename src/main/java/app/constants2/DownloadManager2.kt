/*
 * Runs a queue of download tasks one at a time. Tasks are saved through taskDao, offered into
 * taskQueue and taken into currentTask, whose HTTP response is written to a file. stop,
 * clearQueue, cancel and cancelAll mark stateMachine busy; startNext, processNext and resume mark
 * it idle, and reloadQueue runs only while it is idle. createListener builds a FileListener that
 * turns byte counts into stored progress, status values 0, 1 and 2, notifications and callbacks on
 * the Main dispatcher. Most work is launched on IO from coroutineScope, so callers return before
 * its effects are done.
 */
package app.constants2

import android.content.Context
import androidx.lifecycle.LiveData
import app.download.DownloadFactory
import app.download2.FileUtils
import app.download2.MediaStoreNotifier
import app.listener.FileListener
import app.settings.AppSettings
import app.state.StateMachine
import download.task.DownloadTask
import download.task.DownloadTaskDao
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Queue
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DownloadListener
import manager.DownloadManager
import okhttp3.OkHttpClient

interface DownloadManager2 {
    /**
     * httpClient, coroutineScope and context only forward to dispatcher, scope and appContext, so
     * an implementation supplies those three.
     */
    val httpClient: OkHttpClient
        get() = dispatcher
    val coroutineScope: CoroutineScope
        get() = scope
    val taskDao: DownloadTaskDao
    val context: Context
        get() = appContext
    val taskQueue: Queue<DownloadTask>
    val stateMachine: StateMachine
    /**
     * The cast means dataSource must also implement FileListener, or reading listener throws
     * ClassCastException.
     */
    val listener: FileListener
        get() = dataSource as FileListener
    var currentTask: DownloadTask?

    // the names the downloaders implement
    val appContext: Context
    val scope: CoroutineScope
    val downloadManager: DownloadManager
    val dispatcher: OkHttpClient
    val dataSource: DownloadListener
    /**
     * Each read calls createListener again, so each access yields a new object with its own
     * lastPercent, lastDownloaded and lastTime.
     */
    val fileListener: FileListener
        get() = createListener()

    /**
     * A copy of the queue taken when read; later queue changes do not show in it.
     */
    val tasksArray: Array<DownloadTask>
        get() = taskQueue.toTypedArray()


    fun init(context: Context)
    fun close()

    /// ====================== IMPLEMENTATION ======================
    val downloadingLiveData: LiveData<List<DownloadTask>>
        get() = taskDao.downloadingLiveData


    suspend fun queryTasks(): List<DownloadTask> {
        return taskDao.queryAll()
    }

    suspend fun queryDownloading(): List<DownloadTask> {
        return taskDao.queryDownloading()
    }

    suspend fun queryWaiting(): List<DownloadTask> {
        return taskDao.queryWaiting()
    }

    /**
     * Failures in the media store call are passed to AppSettings.onError and do not reach the
     * caller.
     */
    private fun notifyMediaStore(task: DownloadTask) {
        try {
            MediaStoreNotifier.notifyMediaStore(task, context)
        } catch (e: Exception) {
            AppSettings.onError(e)
        }
    }




    /**
     * Only the stored row goes; taskQueue and any file on disk stay as they are.
     */
    fun deleteTask(url: String) {
        coroutineScope.launch(IO) { taskDao.deleteByUrl(url) }
    }



    fun reloadQueue() {
        // A busy state makes this a no-op; an empty stored list leaves the queue untouched.
        if (!stateMachine.isIdle()) return
        coroutineScope.launch(IO) {
            val list = queryTasks()
            if (list.isEmpty()) return@launch
            // The queue is replaced by every task queryTasks returned; startNext then polls the
            // head.
            taskQueue.clear()
            taskQueue.addAll(list)
            stateMachine.markIdle()
            startNext()
        }
    }


    val completedTasks: LiveData<List<DownloadTask>>
        get() = taskDao.completedLiveData

    fun deleteAllTasks() {
        // Unlike cancelAll, this leaves taskQueue, currentTask and files alone.
        coroutineScope.launch(IO) { taskDao.cancelAll() }
    }

    val waitingTasksLiveData: LiveData<List<DownloadTask>>
        get() = taskDao.finishedLiveData



    /**
     * Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024 = 1.5 and
     * the result is "1.5 KB/S". Zero or negative input returns "0KB/S" with no space.
     */
    fun formatSpeed(bytes: Long): String {
        if (bytes <= 0) return "0KB/S"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()

        val sizeInUnits = bytes.toDouble() / 1024.0.pow(digitGroups.toDouble())

        // The pattern groups thousands and keeps at most one decimal place, using the default
        // locale's separators.
        val formattedSize = DecimalFormat("#,##0.#").format(sizeInUnits)

        return "$formattedSize ${units[digitGroups]}/S"
    }


    fun cancelAll() {
        // Busy is set before the coroutine starts, so reloadQueue is ignored while the cancel
        // runs; cancelProgress below runs at once, not after the IO work.
        stateMachine.markBusy()
        coroutineScope.launch(IO) {
            taskDao.cancelAll()
            // deleteTaskFile launches its own coroutine, so these deletions are not awaited here.
            currentTask?.let { deleteTaskFile(it) }
            downloadManager.cancel()
            taskQueue.forEach { deleteTaskFile(it) }
            taskQueue.clear()
            currentTask = null
        }
        AppSettings.run { notifier().cancelProgress() }
    }

    fun deleteTaskFile(taskInfo: DownloadTask) {
        coroutineScope.launch(IO) {
            // A missing file is skipped, and the result of delete is not checked.
            val file = File(taskInfo.fullPath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /** The current task leaves the queue, and the next may start. */
    fun processNext() {
        // The next task is not started here; this only frees the queue and marks idle.
        currentTask?.let { taskQueue.remove(it) }
        stateMachine.markIdle()
    }

    /** Ends the running transfer at its next read; what it wrote is kept as a chunk. */
    fun stop() {
        // Busy keeps reloadQueue from refilling the queue until resume marks idle again.
        stateMachine.markBusy()
        downloadManager.cancel()
    }

    /** Lets transfers run again and reloads the stored tasks into the queue. */
    fun resume() {
        // markIdle must come before reloadQueue, which returns at once while the state is busy.
        downloadManager.resume()
        stateMachine.markIdle()
        reloadQueue()
    }

    fun clearQueue() {
        // currentTask and any running transfer are left as they are.
        stateMachine.markBusy()
        taskQueue.clear()
    }

    fun createListener(): FileListener {
        return object : FileListener {

            /**
             * These counters persist across onProgress calls of this one listener object.
             */
            var lastPercent = 0L
            var lastDownloaded = 0L
            var lastTime = System.currentTimeMillis()

            override fun onComplete(downloadedSize: Long, totalSize: Long) {
                val task = currentTask
                task?.apply {
                    // Status 0 means no size is stored yet, so the callback's total is taken; 2
                    // marks the task complete.
                    if (status == 0) {
                        this.totalSize = totalSize
                    }
                    downloaded += downloadedSize
                    status = 2
                    coroutineScope.launch(IO) {
                        taskDao.save(this@apply)
                        if (AppSettings.settings().isMediaStoreEnabled()) {
                            notifyMediaStore(this@apply)
                        }
                    }
                }
                if (AppSettings.settings().isNotificationEnabled()) {
                    val name = currentTask?.fileName ?: "null"
                    val path = currentTask?.filePath ?: "null"
                    AppSettings.run {
                        notifier().showCompleted(name, path)
                        notifier().cancelProgress()
                    }
                }
                coroutineScope.launch(Main) {
                    AppSettings.onCompleted(task?.filePath ?: "null", task?.fileName ?: "null", totalSize)
                }
            }

            override fun onProgress(downloadBytes: Long, totalSize: Long) {
                val now = System.currentTimeMillis()
                // Example: stored downloaded 500, downloadBytes 250, status 0 with callback total
                // 1000 gives 750 * 100 / 1000 = 75, in whole percent.
                val percent = (currentTask!!.downloaded + downloadBytes) * 100 / (if (currentTask!!.status == 0) totalSize else currentTask!!.totalSize)
                // Work is done only when the percent changes; reaching 100 hands over to
                // onComplete instead.
                if (lastPercent != percent && percent < 100) {
                    lastPercent = percent
                    if (AppSettings.settings().isNotificationEnabled()) {
                        AppSettings.notifier().showProgress(lastPercent.toInt(), currentTask?.fileName ?: "null")
                    }
                    coroutineScope.launch(Main) {
                        AppSettings.onPercent(lastPercent)
                    }
                    // bytes per second since the previous progress update
                    val speed = (downloadBytes - lastDownloaded) * 1000 / (now - lastTime + 1)
                    coroutineScope.launch(Main) {
                        AppSettings.onSpeedText(formatSpeed(speed))
                    }
                    lastDownloaded = downloadBytes
                    lastTime = now
                } else if (lastPercent != percent && percent == 100L) {
                    onComplete(downloadBytes, totalSize)
                }
            }

            override fun onChunk(downloadBytes: Long, totalSize: Long) {
                val task = currentTask
                if (task != null) {
                    // A chunk adds its bytes to the stored count, and status 1 makes
                    // downloadCurrent later pass resume as true.
                    task.downloaded += downloadBytes
                    if (task.status == 0) {
                        task.totalSize = totalSize
                        task.status = 1
                    }
                    coroutineScope.launch(IO) {
                        taskDao.update(task)
                    }
                    AppSettings.notifier().showFailed(task.fileName)

                }
                coroutineScope.launch(Main) {
                    AppSettings.onProgressBytes(downloadBytes, totalSize)
                }
            }
        }
    }

    // Takes the next task from the queue and downloads it
    private suspend fun startNext() {
        // poll yields null on an empty queue, and downloadCurrent then does nothing.
        currentTask = taskQueue.poll()
        stateMachine.markIdle()
        downloadCurrent()
    }

    private suspend fun downloadCurrent() {
        withContext(IO) {
            currentTask?.apply {
                val request = DownloadFactory.createRequest(this)
                // A non-success response is closed, reported on Main, and the queue moves to the
                // next task.
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    withContext(Main) { AppSettings.onError(IOException("HTTP ${response.code}")) }
                    startNext()
                    return@apply
                }
                val body = response.body!!
                val file = File(filePath, fileName)
                // Only tasks with a stored chunk (status 1) are written with resume set.
                val resume = status == 1
                FileUtils.downloadToFile(body, file, resume)
                // Each finished task calls startNext again, so the queue drains one task after
                // another until it is empty.
                startNext()
            }
        }
    }

    fun cancel() {
        stateMachine.markBusy()
        // With no current task only the busy mark takes effect.
        if (currentTask != null) {
            coroutineScope.launch(IO) {
                deleteTaskFile(currentTask!!)
                downloadManager.cancel()
                taskDao.deleteById(currentTask!!.id)
                // Removes the cancelled current task from the queue if it is still there.
                taskQueue.remove(currentTask!!)
                currentTask = null
                AppSettings.notifier().cancelProgress()
                // After a two-second wait downloadManager.resume lets transfers run again, and
                // startNext moves to the next queued task.
                delay(2000)
                downloadManager.resume()
                startNext()
            }
        }
    }


    fun addTask(singleTask: Boolean, url: String, filePath: String, fileName: String) {
        coroutineScope.launch(IO) {
            try {
                // With singleTask set, a URL already stored ends the call through close without
                // adding a task.
                val isAlreadyDownloading = singleTask && taskDao.findByUrl(url) != null

                if (isAlreadyDownloading) {
                    close()
                    return@launch
                }

                val task = DownloadTask(
                    id = System.currentTimeMillis(),
                    fileName = fileName,
                    filePath = filePath,
                    url = url,
                    downloaded = 0,
                    totalSize = 0,
                    status = 0
                )

                taskDao.save(task)
                // Offer and the idle check share the queue's lock, so two concurrent adds cannot
                // both see no current task and both start a transfer.
                val startNow = synchronized(taskQueue) {
                    taskQueue.offer(task)
                    val idle = currentTask == null
                    // If the queue was idle, currentTask is set to the head at once; startNext
                    // then polls that same head.
                    if (idle) currentTask = taskQueue.peek()
                    idle
                }

                if (startNow) {
                    downloadManager.resume()
                    startNext()
                }
            } catch (e: Exception) {
                // Any failure, from the DAO or startNext, is reported on Main instead of thrown.
                withContext(Main) { AppSettings.onError(e) }
            }
        }
    }


}
