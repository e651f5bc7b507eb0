/*
 * Owns the one DownloadManager2, built lazily by prepare as a DefaultDownloader on the
 * application. It relays progress, speed, completion and error events to at most one callback of
 * each kind. Screens register callbacks with the on builder methods, the download side calls
 * onPercent, onProgressBytes, onSpeedText, onCompleted and onError, and release clears the
 * callbacks and closes the downloader. All state lives in this object, so a later screen's
 * callbacks replace an earlier one's.
 */
package app.settings

import android.content.Intent
import app.constants2.DownloadManager2
import com.alvilio.horse.rungroup.base.BaseApplication
import com.galrirel.swift.downloader.library.core.downloader.DefaultDownloader
import com.galrirel.swift.downloader.library.core.downloader.ForegroundServiceDownloader
import notification2.DefaultDownloadNotifier
import notification2.DownloadNotifier
import option.DownloadOption

/**
 * The downloader's facade: one shared downloader, its settings and notifier, and the callbacks a
 * screen sets for the running download (called on the main thread).
 */
object AppSettings {
    /**
     * Reading this before prepare or download throws UninitializedPropertyAccessException; the
     * code here checks isInitialized before touching it.
     */
    lateinit var downloader: DownloadManager2

    /** A finished file is announced to the media index (MediaStoreNotifier). */
    var notifyMediaStore = false
    var showNotification = true

    val instance: AppSettings
        get() = this

    private var notifier: DownloadNotifier? = null
    private var percentCallback: ((Long) -> Unit)? = null
    private var bytesCallback: ((Long, Long) -> Unit)? = null
    private var speedCallback: ((String) -> Unit)? = null
    private var completeCallback: ((String, String, Long) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null

    fun settings(): AppSettings = this

    fun isMediaStoreEnabled(): Boolean = notifyMediaStore

    fun isNotificationEnabled(): Boolean = showNotification

    /**
     * A fresh default DownloadOption on every call; changes made to it are not kept here.
     */
    fun getClientConfig(): DownloadOption = DownloadOption()

    fun getTaskRunner(): TaskRunner = TaskRunner

    /**
     * Built on first call, with its channel created before it is stored, and the same notifier is
     * returned afterwards.
     */
    fun notifier(): DownloadNotifier = notifier ?: DefaultDownloadNotifier(BaseApplication.instance).also {
        it.createChannel()
        notifier = it
    }

    /** Builds the shared downloader on first use. */
    fun prepare(): AppSettings {
        if (!::downloader.isInitialized) {
            val app = BaseApplication.instance
            downloader = DefaultDownloader(app).also { it.init(app.applicationContext) }
        }
        return this
    }

    fun download(saveToPublic: Boolean, url: String, saveDirAbs: String, fileName: String): AppSettings {
        // The flag stays set for later tasks until the next download call changes it.
        notifyMediaStore = saveToPublic
        // prepare builds the downloader if needed, so download can be the first call made on this
        // object.
        prepare().downloader.addTask(false, url, saveDirAbs, fileName)
        return this
    }

    fun removeTask(url: String) {
        // Does nothing before the downloader exists, so it never forces one to be built.
        if (::downloader.isInitialized) downloader.deleteTask(url)
    }

    /**
     * Each registration replaces the previous callback of its kind.
     */
    fun onProgress(callback: (Long) -> Unit): AppSettings = apply { percentCallback = callback }

    fun onBytesProgress(callback: (Long, Long) -> Unit): AppSettings = apply { bytesCallback = callback }

    fun onSpeed(callback: (String) -> Unit): AppSettings = apply { speedCallback = callback }

    fun onComplete(callback: (String, String, Long) -> Unit): AppSettings = apply { completeCallback = callback }

    fun onError(callback: (Throwable) -> Unit): AppSettings = apply { errorCallback = callback }

    /**
     * Each forwarder does nothing when no callback of its kind is set.
     */
    fun onPercent(percent: Long) {
        percentCallback?.invoke(percent)
    }

    fun onProgressBytes(downloaded: Long, total: Long) {
        bytesCallback?.invoke(downloaded, total)
    }

    fun onSpeedText(speed: String) {
        speedCallback?.invoke(speed)
    }

    fun onCompleted(path: String, name: String, size: Long) {
        completeCallback?.invoke(path, name, size)
    }

    fun onError(e: Throwable) {
        errorCallback?.invoke(e)
    }

    /** Drops the screen's callbacks and stops the downloader's queue. */
    fun release() {
        percentCallback = null
        bytesCallback = null
        speedCallback = null
        completeCallback = null
        errorCallback = null
        // The field keeps the closed downloader, and prepare, which only checks isInitialized,
        // hands that same instance to later downloads.
        if (::downloader.isInitialized) downloader.close()
    }

    /** The foreground service that runs downloads outside a screen. */
    object TaskRunner {
        fun stop() {
            val app = BaseApplication.instance
            // stopService returns false and does nothing when the service is not running.
            app.stopService(Intent(app, ForegroundServiceDownloader::class.java))
        }
    }
}
