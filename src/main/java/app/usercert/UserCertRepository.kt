/*
 * Wraps RunGroupApi calls for user certificates, file upload and user lookup. The API is looked up
 * through ServiceLocator on every call rather than kept as a field. Each suspend method must run
 * inside a coroutine and returns whatever data() pulls from the call's result.
 */
package app.usercert

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.AddUserCertRequest
import com.alvilio.horse.rungroup.bean.request.AddUserCertTwoRequest
import com.alvilio.horse.rungroup.bean.request.UserCerRequest
import com.alvilio.horse.rungroup.bean.request.UserCerTwoRequest
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserCerInfoData
import com.alvilio.horse.rungroup.bean.response.UserCerInfoResponse
import com.alvilio.horse.rungroup.bean.response.UserCerTwoData
import com.alvilio.horse.rungroup.bean.response.UserCertTwoResponse
import okhttp3.MultipartBody

class UserCertRepository {
    suspend fun addUserCert(request: AddUserCertRequest) = ServiceLocator.serviceManager.getService(RunGroupApi::class.java).addUserCert(request).data()

    suspend fun addUserCertTwo(request: AddUserCertTwoRequest) = ServiceLocator.serviceManager.getService(
        RunGroupApi::class.java).addUserCertTwoBatch(request).data()

    suspend fun fetchUserCertInfo(): List<UserCerInfoData>? {
        val runGroupApi = ServiceLocator.serviceManager.getService(RunGroupApi::class.java)
        // The request uses the fixed leading arguments 1 and 1 plus the user id from UserPrefs, so
        // it always queries the current user.
        val req = UserCerRequest(1, 1, UserPrefs.userIdProvider())
        val result = runGroupApi.listUserCertificates(req).data()
        // Only the inner list is returned, and a null result gives null rather than an empty list.
        return result?.data
    }

    suspend fun fetchUserCertTwoInfo(): List<UserCerTwoData>? {
        val runGroupApi = ServiceLocator.serviceManager.getService(RunGroupApi::class.java)
        // Same steps as fetchUserCertInfo, except that the second argument is 2 and a different
        // endpoint is called.
        val req = UserCerTwoRequest(1, 2, UserPrefs.userIdProvider())
        return runGroupApi.listUserCertTwo(req).data()?.data
    }

    suspend fun getUserByUuid(uuid: String): User? =
        ServiceLocator.serviceManager.getService(RunGroupApi::class.java).getUserDetail(uuid).data()

    suspend fun uploadFile(body: MultipartBody.Part) = ServiceLocator.serviceManager.getService(RunGroupApi::class.java).uploadFile(body).data()

    suspend fun getCurrentUser(): User? =
        ServiceLocator.serviceManager.getService(RunGroupApi::class.java).getUserIndex().data()
}
