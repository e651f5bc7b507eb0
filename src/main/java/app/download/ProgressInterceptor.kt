/*
 * Wraps each network response body in a ProgressResponseBody, so that reads report progress and
 * honour cancellation through the given listener and controller.
 */
package app.download

import controller.DownloadController
import listener.DownloadListener
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(
    private val listener: DownloadListener,
    private val downloadController: DownloadController
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())

        // Status and headers carry over unchanged; only the body is swapped.
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener, downloadController))
            .build()
    }
}
