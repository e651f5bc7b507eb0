/*
 * Reads a PK's entrants and participating run groups and the user's run groups, and writes PK
 * sign-ups, group entries and status changes, each through RunGroupApi with the response's data
 * unwrapped. Only PK groups by status and the user's run groups page. Their counters are shared
 * between the fetch and loadMore pair on one instance, and a loadMore that fails or comes back
 * empty steps its counter back. The other lists load one page of 20 or, with Int.MAX_VALUE rows,
 * everything in one request. The user id for calls tied to the signed-in user is read from
 * UserPrefs.userIdProvider at call time.
 */
package app.rungroup.data2

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * A PK's run groups and runners. PK groups and the user's run groups page by 20: the fetch call
 * loads page 1, the loadMore call the next one (an empty page does not count).
 */
class RunGroupRepository {

    private var pkGroupPage = 1
    private var runGroupPage = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    /**
     * First 20 entries of this PK for one user; null ids are put in the map as null.
     */
    suspend fun fetchPKUsers(pkId: Int?, userId: Int?): List<GarmeTraUserData> =
        api.listGarmeTraUsers(mapOf("page" to 1, "rows" to 20, "pk_id" to pkId, "user_id" to userId)).data()?.data ?: emptyList()

    /**
     * Int.MAX_VALUE rows asks for every entrant of the group in a single page.
     */
    suspend fun fetchPKUsersByGroup(pkId: Int?, groupId: Int?): List<GarmeTraUserData> =
        api.listGarmeTraUsers(mapOf("page" to 1, "rows" to Int.MAX_VALUE, "pk_id" to pkId, "group_id" to groupId)).data()?.data
            ?: emptyList()

    /**
     * Not paged and not tied to pkGroupPage: always page 1, filtered by group rather than status.
     */
    suspend fun fetchPKGroups(pkId: Int?, groupId: Int?): List<GarmeTraGroupData> =
        api.listGarmeTraGroups(mapOf("page" to 1, "rows" to 20, "pk_id" to pkId, "group_id" to groupId)).data()?.data
            ?: emptyList()

    suspend fun fetchPKGroupsByStatus(pkId: Int?, status: String?): List<GarmeTraGroupData> {
        pkGroupPage = 1
        return pkGroups(pkId, status)
    }

    suspend fun loadMorePKGroups(pkId: Int?, status: String?): List<GarmeTraGroupData> {
        // Example: pkGroupPage 1 becomes 2; if page 2 is empty or the call throws, it goes back to
        // 1 (the exception is rethrown), so retrying asks for page 2 again.
        pkGroupPage++
        return try { pkGroups(pkId, status) } catch (e: Throwable) { pkGroupPage--; throw e }.also { if (it.isEmpty()) pkGroupPage-- }
    }

    private suspend fun pkGroups(pkId: Int?, status: String?): List<GarmeTraGroupData> =
        api.listGarmeTraGroups(mapOf("page" to pkGroupPage, "rows" to 20, "pk_id" to pkId, "status" to status)).data()?.data
            ?: emptyList()

    /** The PK if the signed-in user created it, else nothing. */
    suspend fun fetchRunGroupPKs(pkId: Int?): List<GarmeTraData> =
        api.listGarmeTras(mapOf("page" to 1, "rows" to 20, "id" to pkId, "user_id" to UserPrefs.userIdProvider())).data()?.data
            ?: emptyList()

    /** The signed-in user's memberships among these run groups. */
    suspend fun fetchRunGroupUsers(runGroupIds: List<Int>): List<RunGroupUserData> =
        api.queryRunGroupUsers(mapOf("page" to 1, "rows" to Int.MAX_VALUE, "run_group_id" to listOf("in", runGroupIds),
            "user_id" to UserPrefs.userIdProvider(), "run_group_user.status" to "normal")).data()?.data ?: emptyList()

    /** Sets the PK's status (a cancelled PK is "cancel"). */
    suspend fun updatePkStatus(id: Int?, status: String?): Any? = api.updateGarmeTraStatus(id, status).data()

    /**
     * Answers the raw data of the add call, or null when the response has none.
     */
    suspend fun addGarmeTraUser(request: AddGarmeTraUserRequest): Any? = api.addGarmeTraUser(request).data()

    /** Withdraws the sign-up with this id from its PK. */
    suspend fun withdrawPkSignUp(id: Int?): Any? = api.deleteGarmeTraUser(id).data()

    /**
     * Uses the same addGarmeTraGroup call as sendGroupPKGroupRequest in the repository2 package.
     */
    suspend fun submitPKGroup(request: GroupPKGroupRequest): Any? = api.addGarmeTraGroup(request).data()

    suspend fun fetchMyRunGroups(userId: Int?): List<RunGroupData> {
        runGroupPage = 1
        return runGroups(userId)
    }

    /**
     * Same rollback rule as loadMorePKGroups, on runGroupPage; pass the same userId as
     * fetchMyRunGroups.
     */
    suspend fun loadMoreRunGroups(userId: Int?): List<RunGroupData> {
        runGroupPage++
        return try { runGroups(userId) } catch (e: Throwable) { runGroupPage--; throw e }.also { if (it.isEmpty()) runGroupPage-- }
    }

    /**
     * The fixed values "ok" and "normal" are passed to MyCreateRunGroupRequest after page, rows
     * and userId.
     */
    private suspend fun runGroups(userId: Int?): List<RunGroupData> =
        api.listMyRunGroups(MyCreateRunGroupRequest(runGroupPage, 20, userId, "ok", "normal")).data()?.data ?: emptyList()
}
