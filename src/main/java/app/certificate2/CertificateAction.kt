/*
 * Sealed results: a loaded, possibly null certificate list, or a delete response of any type.
 */
package app.certificate2

import com.alvilio.horse.rungroup.bean.response.UserCertificateData

sealed class CertificateAction {
    data class CertificateLoaded(val response: List<UserCertificateData>?) : CertificateAction()
    data class CertificateDeleted(val response: Any?) : CertificateAction()
}
