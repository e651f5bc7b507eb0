/*
 * Fetches four counters from RunGroupApi: system notices, user actions and cert-two messages with
 * status waiting, and user tips. Each suspend method gets the API from ServiceLocator, asks for
 * page 1 with 20 rows and returns the response's total, not the size of that page. When data()
 * yields null, the method returns 0. The methods share no state, so they can be called in any
 * order.
 */
package app.messagecount

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.UserNoticeRequest
import com.alvilio.horse.rungroup.bean.request.UserTipsRequest
import com.alvilio.horse.rungroup.bean.response.SystemNoticeResponse
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserTipsResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MessageCounts {

    suspend fun noticeCount(): Int {
        return ServiceLocator.get(RunGroupApi::class.java)
            .listSystemNotices(
                UserNoticeRequest(
                    1, 20, 0,
                )
            ).data()?.total ?: 0
    }

    suspend fun userActionsCount(): Int {
        // The JSON body is built by string interpolation; to_user goes out as a quoted string,
        // whereas userCertCount sends user_id unquoted as a number.
        val requestData = """
                 {"page":1,"rows":20,"to_user":"${UserPrefs.userIdProvider().toInt()}","user_actions.status":"waiting"}    
                """.trimIndent()
        val requestBody = requestData.toRequestBody("application/json".toMediaTypeOrNull())
        return ServiceLocator.get(RunGroupApi::class.java)
            .listUserActions(
                requestBody
            ).data()?.total ?: 0
    }

    suspend fun userCertCount(): Int {
        val requestData = """
                 { "page":1,"rows":20,"user_id":${UserPrefs.userIdProvider().toInt()},"user_cert_two.status":"waiting"}    
                """.trimIndent()
        val requestBody = requestData.toRequestBody("application/json".toMediaTypeOrNull())
        return ServiceLocator.get(RunGroupApi::class.java)
            .listUserCertTwoMessages(
                requestBody
            ).data()?.total ?: 0
    }

    suspend fun userTipsCount(): Int {
        return ServiceLocator.get(RunGroupApi::class.java)
            .listUserTips(
                UserTipsRequest(
                    1, 20, UserPrefs.userIdProvider(), 0
                )
            ).data()?.total ?: 0
    }


}
