package listener

/**
 * Told by ProgressResponseBody how many bytes of the body have been read so far.
 */
interface DownloadListener {
    fun onProgress(downloadBytes: Long, totalSize: Long)

    /** The controller stopped the transfer after downloadBytes. */
    fun onCanceled(downloadBytes: Long, totalSize: Long)
}
