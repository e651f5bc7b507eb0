package app.download

import controller.DownloadController
import download.task.DownloadTask
import java.util.concurrent.TimeUnit
import listener.DownloadListener
import option.DownloadOption
import qg.b0_2
import qg.d0_2

object DownloadFactory {

    fun createRequest(
        taskInfo: DownloadTask
    ): d0_2 {
        return d0_2.a_2()
            .B(taskInfo.url())
            .a("Range", "bytes=" + taskInfo.downloadedLength() + "-")
            .b()
    }

    fun createClient(option: DownloadOption, downloadListener: DownloadListener, controller: DownloadController): b0_2 {
        return b0_2.a_2()
            .c(ProgressInterceptor(downloadListener, controller))
            .k(option.timeout(), TimeUnit.SECONDS)
            .f()
    }
}
