package app.listener

import listener.DownloadListener

/**
 * The downloader's own listener: a finished file, and the part kept when a transfer stops early.
 */
interface FileListener : DownloadListener {
    fun onComplete(downloadedSize: Long, totalSize: Long)

    fun onChunk(downloadBytes: Long, totalSize: Long)

    /** A stopped transfer keeps what it read as a chunk, to be resumed later. */
    override fun onCanceled(downloadBytes: Long, totalSize: Long) = onChunk(downloadBytes, totalSize)
}
