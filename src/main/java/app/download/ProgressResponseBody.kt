/*
 * Wraps a response body so that each read adds to a running byte count, which is reported through
 * listener.onProgress, and ends the stream once the controller reports cancellation.
 */
package app.download

import controller.DownloadController
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import listener.DownloadListener
import okhttp3.ResponseBody

class ProgressResponseBody(
    private val originalBody: ResponseBody,
    val listener: DownloadListener,
    val downloadController: DownloadController
) : ResponseBody() {

    private var bytesRead: Long = 0

    /**
     * This is lazy, so the source is wrapped and bytesRead is reset only once per body.
     */
    val bufferedSource: BufferedSource by lazy {
        originalBody.source().wrapSource().buffer()
    }

    private fun Source.wrapSource(): Source {
        bytesRead = 0
        return object : ForwardingSource(this) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytes = super.read(sink, byteCount)
                // Check if we need to cancel the download
                if (downloadController.isCanceled()) {
                    listener.onCanceled(bytesRead, contentLength())
                    return -1 // End the stream
                }
                
                // Continue with normal processing
                bytesRead += if (bytes != -1L) bytes else 0
                // At end of stream (-1) nothing is added, so the last callback repeats the total.
                listener.onProgress(bytesRead, contentLength())
                return bytes
            }
        }
    }

    override fun contentLength() = originalBody.contentLength()

    override fun contentType() = originalBody.contentType()

    override fun source(): BufferedSource = bufferedSource
}
