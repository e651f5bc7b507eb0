package controller

/**
 * Asked by ProgressResponseBody on every read whether the transfer is to stop.
 */
interface DownloadController {
    fun isCanceled(): Boolean
}
