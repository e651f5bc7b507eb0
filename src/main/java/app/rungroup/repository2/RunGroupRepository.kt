/*
 * Wraps RunGroupApi's create and update calls for run group activities and PKs, the activity
 * sign-up call and three lookups, each returning the response's unwrapped data. It keeps no state.
 * Every call fetches the service from ServiceLocator and sends one request, so calls need no
 * particular order.
 */
package app.rungroup.repository2

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.AddRunGroupActivityUserRequest
import com.alvilio.horse.rungroup.bean.request.CreateGarmeTraRequest
import com.alvilio.horse.rungroup.bean.request.CreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.request.RunGroupActivityUserRequest
import com.alvilio.horse.rungroup.bean.request.UpDateMyActivityRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupSetData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * A run group's activities and PKs as their organisers create them, and sign-ups to activities.
 */
class RunGroupRepository {

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    /**
     * Sends the request to the addRunGroupActivity endpoint and answers its raw data.
     */
    suspend fun createRunGroup(request: CreateRunGroupRequest): Any? = api.addRunGroupActivity(request).data()

    /** Answers the new PK's id. */
    suspend fun createGarmeTra(request: CreateGarmeTraRequest): String? = api.addGarmeTra(request).data()

    /**
     * Unlike the list calls here, answers null instead of an empty list when the response has no
     * data; all sets of the type come in one page of Int.MAX_VALUE rows.
     */
    suspend fun getRunGroupSets(type: String): List<RunGroupSetData>? =
        api.listRunGroupSets(BasicListBean(1, Int.MAX_VALUE, type = type)).data()?.data

    /**
     * Same addGarmeTraGroup call as submitPKGroup in the data2 package.
     */
    suspend fun sendGroupPKGroupRequest(request: GroupPKGroupRequest): Any? = api.addGarmeTraGroup(request).data()

    /**
     * The arguments are reordered for the request constructor, which takes activityId first, then
     * groupId, then userId.
     */
    suspend fun addRunGroupActivityUser(groupId: Int?, activityId: Int?, userId: Int?): Any? =
        api.addRunGroupActivityUser(AddRunGroupActivityUserRequest(activityId, groupId, userId)).data()

    suspend fun updateMyActivity(request: UpDateMyActivityRequest): Any? = api.updateRunGroupActivity(request).data()

    /** A null userId lists every runner of the activity. */
    suspend fun getRunGroupActivityUsers(groupId: Int?, activityId: Int?, userId: Int?): List<RunGroupActivityUserData> =
        api.listRunGroupActivityUsers(RunGroupActivityUserRequest(activityId, groupId, 1, Int.MAX_VALUE, userId)).data()?.data
            ?: emptyList()

    /**
     * Same query as fetchGroupUsers in the network package: page 1, 10 rows, only memberships with
     * status normal.
     */
    suspend fun getRunGroupUsers(userId: Int?, runGroupId: Int?): List<RunGroupUserData> =
        api.queryRunGroupUsers(mapOf("page" to 1, "rows" to 10, "user_id" to userId, "run_group_id" to runGroupId,
            "run_group_user.status" to "normal")).data()?.data ?: emptyList()
}
