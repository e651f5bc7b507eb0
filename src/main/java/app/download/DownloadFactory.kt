/*
 * Builds the OkHttp request and client for a download: the request resumes after the bytes already
 * downloaded, and the client passes every response through ProgressInterceptor.
 */
package app.download

import controller.DownloadController
import download.task.DownloadTask
import java.util.concurrent.TimeUnit
import listener.DownloadListener
import option.DownloadOption
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadFactory {

    fun createRequest(
        taskInfo: DownloadTask
    ): Request {
        // With 1024 bytes downloaded the header reads "bytes=1024-", which asks for offset 1024
        // through the end.
        return Request.Builder()
            .url(taskInfo.url())
            .addHeader("Range", "bytes=" + taskInfo.downloadedLength() + "-")
            .build()
    }

    fun createClient(option: DownloadOption, downloadListener: DownloadListener, controller: DownloadController): OkHttpClient {
        return OkHttpClient.Builder()
            .addNetworkInterceptor(ProgressInterceptor(downloadListener, controller))
            .readTimeout(option.timeout(), TimeUnit.SECONDS)
            .build()
    }
}
