/*
 * Wraps RunGroupApi endpoints as suspend functions. Every endpoint method looks the API up through
 * ServiceLocator.get on each call and unwraps the response with data(). Methods that return lists
 * turn a missing payload into an empty list, while the rest pass null through to the caller.
 * releaseService hands the API type to ServiceLocator.release, and later calls go back through
 * ServiceLocator.get.
 */
package runapi

import app.api.RunGroupApi
import app.network.ServiceLocator
import app.util.CallerLogger
import app.datastore.reader.UserPrefs
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.FindUserByOpenIdRequest
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.bean.request.UserMedalRequest
import com.alvilio.horse.rungroup.bean.response.AliVoiceTokenResponse
import com.alvilio.horse.rungroup.bean.response.RunDataResponse
import com.alvilio.horse.rungroup.bean.response.RunImageData
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.bean.response.Userinfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class RunGroupRepository {

    suspend fun loginByCode(code: String?): Userinfo? {
        // Returns only the userinfo part of the login payload, which is null when either the
        // payload or its userinfo is absent.
        return ServiceLocator.get(RunGroupApi::class.java).loginByWechat(code).data()?.userinfo
    }

    suspend fun getCurrentUser(): User? {
        return ServiceLocator.get(RunGroupApi::class.java).getUserIndex().data()
    }

    suspend fun uploadFile(body: MultipartBody.Part): UploadFileData? {
        val jsonResponse = ServiceLocator.get(RunGroupApi::class.java).uploadFile(body)
        return jsonResponse.data()
    }

    suspend fun bindAccount(id: Int?, open_id: String?): Any? {
        return ServiceLocator.get(RunGroupApi::class.java).updateUserOpenId(id, open_id).data()
    }

    fun releaseService() {
        ServiceLocator.release(RunGroupApi::class.java)
    }

    suspend fun getUserMedals(): List<UserMedalData> {
        // Asks for page 1 with 4 rows, filtered by the stored user id.
        val response =
            ServiceLocator.get(RunGroupApi::class.java)
                .listUserMedals(UserMedalRequest(1, 4, UserPrefs.userIdProvider())).data()
        return response?.data ?: emptyList()
    }

    suspend fun getRunImages(): List<RunImageData> {
        // Asks for page 1 with 20 rows and status normal, so images beyond that first page are not
        // fetched.
        val response =
            ServiceLocator.get(RunGroupApi::class.java).listRunImages(BasicListBean(1, 20, status = "normal"))
                .data()

        return response?.data ?: emptyList()
    }

    suspend fun getRunCount(createTime: String, user_id: Int?): Int? {
        return ServiceLocator.get(RunGroupApi::class.java).countRunDays(createTime, user_id).data()
    }

    suspend fun getRunData(
        createTime: String,
        user_id: Int?
    ): RunDataResponse? {
        return ServiceLocator.get(RunGroupApi::class.java).getRunData(createTime, user_id).data()
    }

    suspend fun getUnfinishedOrderCount(): Int? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // 按当前用户统计状态为 0、1、2 的订单
        val json = """
                 {"page":1,"rows":10,"order.user_id":${UserPrefs.userIdProvider()},"order.status":["in",["0","1","2"]]}    
                """.trimIndent()
        CallerLogger.logLong("==========" + json)
        // The server's count is returned as is, or null when the response carries no data.
        val response =
            api.countOrders(json.toRequestBody("application/json".toMediaType())).data()
        return response
    }

    suspend fun getAliVoiceToken(): AliVoiceTokenResponse? {
        return ServiceLocator.get(RunGroupApi::class.java).getVoiceToken().data()
    }

    suspend fun findUsersByOpenId(open_id: String?): List<User> {
        val response =
            ServiceLocator.get(RunGroupApi::class.java)
                .findUserByOpenId(FindUserByOpenIdRequest(1, 20, open_id)).data()
        return response?.data ?: emptyList()
    }

    suspend fun updatePersonalInfo(request: PersonalInfoRequest): Any? {
        return ServiceLocator.get(RunGroupApi::class.java).updateUserProfile(request).data()
    }

    suspend fun verifyCode(id: Int?, code: String?): Any? {
        return ServiceLocator.get(RunGroupApi::class.java).bindWechat(id, code).data()
    }
}
