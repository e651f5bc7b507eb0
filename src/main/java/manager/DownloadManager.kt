package manager

import controller.DownloadController

/**
 * The downloader's switch: cancel() ends the running transfer at its next read, resume() lets the
 * next one run.
 */
class DownloadManager : DownloadController {
    @Volatile
    private var canceled = false

    override fun isCanceled(): Boolean = canceled

    fun cancel() {
        canceled = true
    }

    fun resume() {
        canceled = false
    }
}
