/*
 * Loads a run group's covers, activities, members and PKs through RunGroupApi, unwrapping each
 * response's data list and answering an empty list when it is missing. Activities, PKs and PK
 * groups each keep their own page counter, shared between a fetch call and its fetchMore call on
 * this instance. So fetch must come first to set page 1, and fetchMore only continues from there.
 */
package app.network

import app.api.RunGroupApi
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.RunGroupActivityRequest
import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityData
import com.alvilio.horse.rungroup.bean.response.RunGroupCoverData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * A run group's home page: its activities, its PKs and the PKs its groups joined, 20 a page (each
 * fetch call loads page 1, its fetchMore call the next one; an empty page does not count).
 */
class RunGroupRepository {

    private var activityPage = 1
    private var pkPage = 1
    private var pkGroupPage = 1

    /**
     * Looked up on every access, so a service rebuilt by ServiceLocator after the server URL
     * changes is picked up without recreating this repository.
     */
    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    /**
     * Requests page 1 with a single row of the given type.
     */
    suspend fun fetchGroupCovers(type: String = "pk"): List<RunGroupCoverData> =
        api.listRunGroupCovers(BasicListBean(1, 1, type = type)).data()?.data ?: emptyList()

    /** Deletes the activity with this id. */
    suspend fun deleteGroupActivity(id: Int?): Any? = api.deleteRunGroupActivity(id).data()

    /**
     * The counter is not tied to groupId, so fetchMoreActivities must be called with the same
     * groupId as this call to continue the same list.
     */
    suspend fun fetchGroupActivities(groupId: Int?): List<RunGroupActivityData> {
        activityPage = 1
        return activities(groupId)
    }

    suspend fun fetchMoreActivities(groupId: Int?): List<RunGroupActivityData> {
        // Example: with activityPage at 2 this asks for page 3; an empty answer sets it back to 2
        // so the next call asks for page 3 again, and an exception also sets it back to 2 before
        // being rethrown.
        activityPage++
        return try { activities(groupId) } catch (e: Throwable) { activityPage--; throw e }.also { if (it.isEmpty()) activityPage-- }
    }

    private suspend fun activities(groupId: Int?): List<RunGroupActivityData> =
        api.listRunGroupActivities(RunGroupActivityRequest(activityPage, 20, groupId)).data()?.data ?: emptyList()

    /** The run groups the signed-in user belongs to. */
    suspend fun fetchAllGroupUsers(): List<RunGroupUserData> =
        api.listMyRunGroupUsers(1, Int.MAX_VALUE).data()?.data ?: emptyList()

    /**
     * Not paged: page 1 of 10 rows, only memberships with status normal; null ids are put in the
     * map as they are.
     */
    suspend fun fetchGroupUsers(userId: Int?, runGroupId: Int?): List<RunGroupUserData> =
        api.queryRunGroupUsers(mapOf("page" to 1, "rows" to 10, "user_id" to userId, "run_group_id" to runGroupId,
            "run_group_user.status" to "normal")).data()?.data ?: emptyList()

    suspend fun fetchPkGroups(groupIds: List<Int>, type: String?): List<GarmeTraGroupData> {
        pkGroupPage = 1
        return pkGroups(groupIds, type)
    }

    suspend fun fetchMorePkGroups(groupIds: List<Int>, type: String?): List<GarmeTraGroupData> {
        pkGroupPage++
        return try { pkGroups(groupIds, type) } catch (e: Throwable) { pkGroupPage--; throw e }.also { if (it.isEmpty()) pkGroupPage-- }
    }

    /**
     * group_id carries the list of "in" followed by groupIds rather than a single id; results are
     * ordered newest first and a null type is still put in the map.
     */
    private suspend fun pkGroups(groupIds: List<Int>, type: String?): List<GarmeTraGroupData> =
        api.listGarmeTraGroups(mapOf("page" to pkGroupPage, "rows" to 20, "group_id" to listOf("in", groupIds),
            "pk.type" to type, "orderCreateTime" to "desc")).data()?.data ?: emptyList()

    suspend fun fetchGroupPks(groupId: Int?): List<GarmeTraData> {
        pkPage = 1
        return pks(groupId)
    }

    suspend fun fetchMorePks(groupId: Int?): List<GarmeTraData> {
        pkPage++
        return try { pks(groupId) } catch (e: Throwable) { pkPage--; throw e }.also { if (it.isEmpty()) pkPage-- }
    }

    /**
     * Unlike pkGroups, this filters by a single group_id.
     */
    private suspend fun pks(groupId: Int?): List<GarmeTraData> =
        api.listGarmeTras(mapOf("page" to pkPage, "rows" to 20, "group_id" to groupId, "orderCreateTime" to "desc")).data()?.data
            ?: emptyList()
}
