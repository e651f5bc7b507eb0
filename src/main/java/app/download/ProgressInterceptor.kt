package app.download

import controller.DownloadController
import listener.DownloadListener
import qg.f0_2
import qg.w_2

class ProgressInterceptor(
    private val listener: DownloadListener,
    private val downloadController: DownloadController
) : w_2 {
    override fun a(chain: w_2.a_2): f0_2 {
        val originalResponse: f0_2 = chain.g(chain.request())

        return originalResponse.K0()
            .b(ProgressResponseBody(originalResponse.E()!!, listener, downloadController))
            .c()
    }
}
