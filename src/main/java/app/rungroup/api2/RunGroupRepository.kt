/*
 * Wraps RunGroupApi calls to create a group, list a user's groups and upload one multipart file
 * part. Each call looks the API up from ServiceLocator afresh and unwraps the reply with data().
 * All methods suspend, so they must run inside a coroutine.
 */
package app.rungroup.api2

import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupResponse
import com.alvilio.horse.rungroup.bean.response.UploadFileData

import app.api.RunGroupApi

import okhttp3.MultipartBody

import app.network.ServiceLocator

class RunGroupRepository {

    /**
     * Returns data() as is, with no fallback, while fetchRunGroups turns a missing list into an
     * empty one.
     */
    suspend fun createRunGroup(runGroupData: CreateMyRunGroupRequest) = ServiceLocator.get(RunGroupApi::class.java).addRunGroup(runGroupData).data()

    // Requests the first page with the largest page size, so every group comes back at once
    suspend fun fetchRunGroups(userId: Int?, setup: String) =
        ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
            MyCreateRunGroupRequest(1, Int.MAX_VALUE, userId, setup)
        ).data()?.data ?: emptyList<RunGroupData>()

    suspend fun uploadFile(body: MultipartBody.Part) = ServiceLocator.get(RunGroupApi::class.java).uploadFile(body).data()
}
