/*
 * Wraps user-info, medal, grade and certificate calls to RunGroupApi, looking the API up from
 * ServiceLocator on every call. The list fetches build a page-1 request, unwrap the nested data
 * and turn a missing body into an empty list. The single-item calls return the BaseBean envelope
 * unchanged.
 */
package app.user.repository

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.request.UserCertificateRequest
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import com.alvilio.horse.rungroup.bean.request.UserMedalRequest
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.bean.response.UserMedalData

class UserDataRepository {

    /**
     * 获取用户信息
     */
    suspend fun fetchUserInfo(id: Int?): BaseBean<Any> {
        // Returns the envelope as is, so callers must check its status themselves.
        return ServiceLocator.get(RunGroupApi::class.java).getUserInfo(id)
    }

    /**
     * 删除证书
     */
    suspend fun deleteCertificate(id: Int?): BaseBean<Any> {
        return ServiceLocator.get(RunGroupApi::class.java).deleteUserCertificate(id)
    }

    /**
     * 获取用户勋章
     */
    suspend fun fetchUserMedals(userId: Int?): List<UserMedalData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Rows set to Integer.MAX_VALUE asks for all medals in a single page.
        val req = UserMedalRequest(page = 1, rows = Integer.MAX_VALUE, user_id = userId)
        val resp = api.listUserMedals(req).data()
        return resp?.data ?: emptyList()
    }

    /**
     * 获取用户分级
     */
    suspend fun fetchUserGrades(game_type: String, userId: Int?): List<UserGradeData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Unlike medals and certificates, grades are capped at 10 rows and filtered to status
        // normal, so an eleventh grade is never returned.
        val req = UserGradeRequest(
            page = 1, rows = 10, user_id = userId, game_type = game_type,
            status = "normal"
        )
        val resp = api.listUserGrades(req).data()
        // A null response or null inner data both yield an empty list.
        return resp?.data ?: emptyList()
    }

    /**
     * 获取用户证书
     */
    suspend fun fetchUserCertificates(userId: Int?): List<UserCertificateData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Same all-in-one-page request as medals.
        val req = UserCertificateRequest(page = 1, rows = Integer.MAX_VALUE, user_id = userId)
        val resp = api.listUserCertificateRecords(req).data()
        return resp?.data ?: emptyList()
    }
}
