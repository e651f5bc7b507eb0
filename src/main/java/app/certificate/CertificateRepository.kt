package app.certificate

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.rungroup.bean.request.UserCertificateRequest
import com.alvilio.horse.rungroup.bean.response.UserCertificateData

class CertificateRepository {

    // The service is looked up again on every call.
    private val api: RunGroupApi
        get() = ServiceLocator.create(RunGroupApi::class.java)

    /**
     * Last page loaded. getCertificates resets it to 1 and getMoreCertificates moves it forward.
     */
    private var pageIndex = 1

    suspend fun getCertificates(certType: String, userId: Int?): List<UserCertificateData> {

        pageIndex = 1

        return api.listUserCertificateRecords(
            UserCertificateRequest(
                pageIndex,
                20,
                userId,
                certType
            )
        ).data()?.data ?: emptyList()
    }

    suspend fun getMoreCertificates(certType: String, userId: Int?): List<UserCertificateData> {

        // Advanced before the request, then undone when the page is empty or missing or the request
        // fails, so the next call retries the same page.
        pageIndex += 1

        return try {
            api.listUserCertificateRecords(
            UserCertificateRequest(
                pageIndex,
                20,
                userId,
                certType
            )
        ).data()?.data?.also {
            // An empty page does not count as loaded.
            if (it.isEmpty()) {
                pageIndex -= 1
            }
        } ?: run {
            // A missing body is rolled back the same way and yields an empty list.
            pageIndex -= 1

            emptyList()
        }
        } catch (e: Throwable) {
            pageIndex -= 1
            throw e
        }
    }

    suspend fun getCertificateDetail(id: Int?): BaseBean<Any> {
        return api.userCertificateDetail(id)
    }

    suspend fun deleteCertificate(id: Int?): BaseBean<Any> {
        return api.deleteUserCertificate(id)
    }
}
