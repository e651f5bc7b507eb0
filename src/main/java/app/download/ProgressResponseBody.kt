package app.download

import controller.DownloadController
import gh.j_2
import gh.l_2
import gh.v0_2
import listener.DownloadListener
import qg.g0_2

class ProgressResponseBody(
    private val originalBody: g0_2,
    val listener: DownloadListener,
    val downloadController: DownloadController
) : g0_2() {

    private var bytesRead: Long = 0

    /**
     * Built once on first use, so every source() call returns the same wrapped stream and its byte
     * count.
     */
    val bufferedSource: l_2 by lazy {
        gh.g0_2.e(originalBody.source().wrapSource())
    }

    private fun v0_2.wrapSource(): v0_2 {
        bytesRead = 0
        return object : gh.v_2(this) {
            override fun read(sink: j_2, byteCount: Long): Long {
                val bytes = super.read(sink, byteCount)
                // Check if we need to cancel the download
                if (downloadController.isCanceled()) {
                    listener.onCanceled(bytesRead, contentLength())
                    return -1 // End the stream
                }
                
                // Continue with normal processing
                bytesRead += if (bytes != -1L) bytes else 0
                listener.onProgress(bytesRead, contentLength())
                return bytes
            }
        }
    }

    override fun contentLength() = originalBody.contentLength()

    override fun contentType() = originalBody.contentType()

    override fun source(): l_2 = bufferedSource
}
