/*
 * Loads and deletes a user's certificates through the repository and reports each result as a
 * CertificateAction event. Refresh replaces the cached list while fetch appends to it, and both
 * post that one shared list, so observers see every page loaded so far.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.vm

import app.certificate.CertificateRepository
import app.certificate2.CertificateAction
import app.datastore.reader.UiState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.UserCertificateData

class MyCertificateViewModel : BaseViewModel<CertificateAction>() {
    // 使用懒加载，等到第一次使用的时候再创建，创建过程也是线程安全
    private val repository by lazy {
        CertificateRepository()
    }

    /**
     * The same list instance is posted with every load event, so it accumulates across fetch calls
     * until the next refresh.
     */
    private val certificates by lazy {
        arrayListOf<UserCertificateData>()
    }

    /**
     * Shows the loading indicator; on failure it toasts the server message, or a default
     * delete-failure text when that message is null.
     */
    fun deleteCertificate(id: Int?) {
        requestData(
            showLoading = true,
            request = { repository.deleteCertificate(id) },
            successCallback = {
                postEvent(CertificateAction.CertificateDeleted(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            }
        )
    }

    /**
     * Clears the list before adding, so refreshing 5 items after 20 were loaded leaves 5. A
     * failure posts nothing.
     */
    fun refreshCertificates(cert_type: String, userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.getCertificates(cert_type, userId) },
            successCallback = {
                certificates.clear()
                certificates.addAll(it)
                postEvent(CertificateAction.CertificateLoaded(certificates))
            },
            failCallback = { }
        )
    }

    /**
     * Appends without clearing, so two pages of 10 leave 20 items in the list. A failure shows a
     * toast.
     */
    fun fetchCertificates(cert_type: String, userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.getMoreCertificates(cert_type, userId) },
            successCallback = {
                certificates.addAll(it)
                postEvent(CertificateAction.CertificateLoaded(certificates))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }
}
