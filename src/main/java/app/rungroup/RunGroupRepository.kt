/*
 * Wraps a run-group service API, turning each response into a plain list, a count or a raw result.
 * Every method gets an API instance from ServiceLocator, sends either a request bean or a
 * hand-built JSON body, and casts the result of data() to the expected response type, falling back
 * to an empty list when the response or its data is null. Two page counters are shared state: the
 * first-page fetches reset them to 1, and the next-page methods advance them, stepping back when a
 * page comes back empty or null, so a first-page call should come before paging.
 */
package app.rungroup

import app.api.RunGroupApi
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupORequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.ClusteringConditionsData
import com.alvilio.horse.rungroup.bean.response.ClusteringConditionsResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeData
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserResponse
import com.alvilio.horse.rungroup.bean.response.UserInfoData
import com.alvilio.horse.rungroup.bean.response.UserInfoResponse
import app.network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class RunGroupRepository {

    /**
     * Page counter set to 1 by fetchUserRunGroups and advanced by fetchNextRunGroupPage;
     * fetchRunGroupsByUser reads it without changing it.
     */
    var runGroupPage = 1
    /**
     * Page counter set to 1 by fetchRunGroupUsers and advanced by fetchNextRunGroupUserPage.
     */
    var runGroupUserPage = 1

    /**
     * Requests 20 rows for whatever page runGroupPage currently holds, so after two next-page
     * calls this asks for page 3; id fills the last constructor slot and the other filters stay
     * null.
     */
    suspend fun fetchRunGroupsByUser(id: Int?): List<RunGroupData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        val r = api.listMyRunGroups(
            MyCreateRunGroupRequest(runGroupPage, 20, null, null, null, id)
        ).data() as RunGroupResponse?
        return r?.data ?: emptyList()
    }

    suspend fun fetchClusteringConditions(): List<ClusteringConditionsData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Always asks for the first page of 10 conditions; there is no paging for these.
        val r = api.listClusteringConditions(
            BasicListBean(1,10)
        ).data() as ClusteringConditionsResponse?
        return r?.data ?: emptyList()
    }

    suspend fun fetchUserRunGroups(userId: Int?): List<RunGroupData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Resetting before the request makes this always load page 1, so a later
        // fetchNextRunGroupPage continues with page 2.
        this.runGroupPage = 1
        // Each filter is sent as a list of the string "in" followed by a list of two accepted
        // values.
        val r = api.listMyCreatedRunGroups(
            MyCreateRunGroupORequest(
                page = runGroupPage,
                rows = 20,
                userId = userId,
                status = listOf("in", listOf("waiting", "normal")),
                setup = listOf("in", listOf("waiting", "ok"))
            )
        ).data() as RunGroupResponse?
        return r?.data ?: emptyList()
    }

    suspend fun countActiveRunGroupUsers(runGroupId: Int?): Int? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // The id is placed into the text by a string template, so a null id is written as the
        // literal null and 7 gives {"run_group_id":7,...}.
        val json = """
                 {"run_group_id":$runGroupId,"run_group_user.status":"normal"}
                """.trimIndent()
        val body = json.toRequestBody("application/json".toMediaType())
        // The cast expects the API's data to be an Int or null; any other type throws
        // ClassCastException here.
        return api.countRunGroupUsers(body).data() as Int?
    }

    suspend fun fetchRunGroupNotices(groupId: Int?, status: String?): List<RunGroupNoticeData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // filterNotNull drops null entries, so callers get only non-null notices.
        val r = api.listRunGroupNotices(
            BasicListBean(page = 1, rows = 10, group_id = groupId,status = status)
        ).data() as RunGroupNoticeResponse?
        return r?.data?.filterNotNull() ?: emptyList()
    }

    suspend fun fetchRunGroupUsers(userId: Int?): List<RunGroupUserData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Reset before the JSON is built, so the body always carries page 1.
        this.runGroupUserPage = 1
        val json = """
                 {"page":$runGroupUserPage,"rows":10,"user.id":$userId,"run_group_user.status":"normal","setup":["in",["waiting","ok"]],"orderCreateTime":"desc"}    
                """.trimIndent()
        val body = json.toRequestBody("application/json".toMediaType())
        val r = api.listRunGroupUsers(body).data() as RunGroupUserResponse?
        return r?.data ?: emptyList()
    }

    suspend fun fetchUserInfo(id: Int?): List<UserInfoData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Returns at most the first 10 users matched for the given id.
        val r = api.listUsers(BasicListBean(1, 10, id = id)).data() as UserInfoResponse?
        return r?.data ?: emptyList()
    }

    /**
     * Unlike fetchRunGroupUsers, this has no status or setup filter, always uses page 1 and leaves
     * runGroupUserPage unchanged.
     */
    suspend fun fetchRunGroupUsersByGroup(userId: Int?, runGroupId: Int?): List<RunGroupUserData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        val json = """
                 {"page":1,"rows":10,"user.id":$userId,"run_group_id":$runGroupId,"orderCreateTime":"desc"}    
                """.trimIndent()
        val body = json.toRequestBody("application/json".toMediaType())
        val r = api.listRunGroupUsers(body).data() as RunGroupUserResponse?
        return r?.data ?: emptyList()
    }

    suspend fun fetchNextRunGroupPage(userId: Int?): List<RunGroupData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Pre-increment, so the request uses the new value: after the first page it asks for page
        // 2.
        val page = ++runGroupPage
        val r = api.listMyCreatedRunGroups(
            MyCreateRunGroupORequest(
                page = page,
                rows = 20,
                userId = userId,
                status = listOf("in", listOf("waiting", "normal")),
                setup = listOf("in", listOf("waiting", "ok"))
            )
        ).data() as RunGroupResponse?
        // Step back to the previous page if no more data
        val list = r?.data
        if (list != null) {
            if (list.isEmpty()) {
                // An empty page undoes the increment, so if page 3 is empty the counter returns to
                // 2 and the next call asks for page 3 again.
                runGroupPage--
            }
            return list
        }
        // A null response or null data also undoes the increment, keeping the counter on the last
        // page that returned data.
        runGroupPage--
        return emptyList()
    }

    suspend fun fetchNextRunGroupUserPage(userId: Int?): List<RunGroupUserData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Incremented before the JSON is built, so the body carries the new page number.
        runGroupUserPage++
        val json = """
                 {"page":$runGroupUserPage,"rows":10,"user.id":$userId,"run_group_user.status":"normal","setup":["in",["waiting","ok"]],"orderCreateTime":"desc"}    
                """.trimIndent()
        val body = json.toRequestBody("application/json".toMediaType())
        val r = api.listRunGroupUsers(body).data() as RunGroupUserResponse?
        // Step back to the previous page if no more data
        val list = r?.data
        if (list != null) {
            if (list.isEmpty()) {
                // Same step-back rule as fetchNextRunGroupPage: an empty page restores the
                // previous counter value.
                runGroupUserPage--
            }
            return list
        }
        runGroupUserPage--
        return emptyList()
    }
    /**
     * These write calls return the API's data untyped, leaving callers to interpret the result.
     */
    suspend fun deleteRunGroupNotice(id: Int?): Any? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        return api.deleteRunGroupNotice(id).data()
    }
    suspend fun updateRunGroupStatus(id: Int?, status: String?): Any? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Passes the id and status to the API's updateRunGroupUserStatus call.
        return api.updateRunGroupUserStatus(id, status).data()
    }
    suspend fun addRunGroupUser(request: RunGroupUserData): Any? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        return api.addRunGroupUser(request).data()
    }
    suspend fun postRunGroupNotice(request: RunGroupNoticeData): Any? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        return api.addRunGroupNotice(request).data()
    }
    suspend fun updateRunGroupUser(request: RunGroupUserData): Any? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        return api.updateRunGroupUser(request).data()
    }

}
