/*
 * Keeps two paged lists in memory, 20 rows a page: a group's "normal" members and the join
 * requests sent to it. A refresh sets its page to 1 and replaces its list. A load-more moves to
 * the next page and appends. Each post sends the whole list built so far. Member queries also
 * update total. Removing, answering and deleting post their results so the screen can update.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.members.vm

import app.api.RunGroupApi
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserCertTwoStatusRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rungroup.action.RunGroupAction

/**
 * A run group's members (members tab, member management, leader hand-over) and the join requests
 * sent to it (join review), 20 a page.
 */
class RunGroupMembersItemViewModel : BaseViewModel<RunGroupAction>() {

    private val api get() = ServiceLocator.get(RunGroupApi::class.java)
    /**
     * The same list instances are posted every time, so observers see later appends in them.
     */
    private val users = ArrayList<RunGroupUserData>()
    private val actions = ArrayList<UserActionsMessageData>()
    /**
     * The page numbers hold the last page fetched; load-more steps them back when a page fails or
     * comes back empty.
     */
    private var userPage = 1
    private var actionPage = 1

    /** How many members the group has. */
    var total = 0

    /**
     * Turns a map into a JSON request body, using a new Gson on each call.
     */
    private fun json(map: Map<String, Any?>) = Gson().toJson(map).toRequestBody("application/json".toMediaType())

    private suspend fun members(groupId: Int?): List<RunGroupUserData> {
        val filter = mapOf("run_group_id" to groupId, "run_group_user.status" to "normal")
        // The count is fetched before the page, so total changes even when the list call then
        // fails. A null count gives 0.
        total = api.countRunGroupUsers(json(filter)).data() ?: 0
        return api.listRunGroupUsers(json(filter + mapOf("page" to userPage, "rows" to 20))).data()?.data ?: emptyList()
    }

    /**
     * The page is reset inside the request, just before the first page is fetched.
     */
    fun refreshRunGroupUsers(groupId: Int?) {
        requestData(
            showLoading = false,
            request = {
                userPage = 1
                members(groupId)
            },
            successCallback = {
                users.clear()
                users.addAll(it)
                postEvent(RunGroupAction.JoinRunGroupAction(users))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /**
     * Same as refreshRunGroupUsers: it starts again from page 1.
     */
    fun loadRunGroupUsers(groupId: Int?) = refreshRunGroupUsers(groupId)

    fun loadRunGroupMembers(groupId: Int?) {
        // Moves to the next page and steps back when the call fails or returns nothing, so the
        // next load-more asks for that page again. For example, with page 2 loaded, asking for 3
        // and getting nothing leaves the page at 2. getOrThrow rethrows the failure, so
        // failCallback still shows the toast.
        requestData(
            showLoading = false,
            request = {
                userPage++
                runCatching { members(groupId) }.onFailure { userPage-- }.getOrThrow().also { if (it.isEmpty()) userPage-- }
            },
            successCallback = {
                users.addAll(it)
                postEvent(RunGroupAction.JoinRunGroupAction(users))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /** Removes a member: his membership record is closed ("done"). */
    fun deleteRunGroupUser(id: Int?) {
        // Posts ExitRunGroupUserAction with the response.
        requestData(
            showLoading = true,
            request = { api.updateRunGroupUserStatus(id, "done").data() },
            successCallback = { postEvent(RunGroupAction.ExitRunGroupUserAction(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败")) }
        )
    }

    /** Makes the member with this uuid the group's leader. */
    fun transferRunGroupOwner(uuid: String?, groupId: Int?) {
        // The uuid is looked up only among the members loaded so far; a member not in them gives a
        // null user_id. On success it shows "移交成功" and posts "refreshMyCreateRunGroup".
        requestData(
            showLoading = true,
            request = {
                val userId = users.firstOrNull { it.user?.uuid == uuid }?.userId
                api.saveRunGroup(CreateMyRunGroupRequest(id = groupId, user_id = userId)).data()
            },
            successCallback = {
                setLoadState(UiState.ShowToast("移交成功"))
                LiveDataBus.instance.with("refreshMyCreateRunGroup", String::class.java).postValue("")
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "移交失败")) }
        )
    }

    /**
     * Requests come newest first ("orderCreateTime" desc), 20 a page, for this group.
     */
    private suspend fun joinRequests(groupId: Int?): List<UserActionsMessageData> =
        api.listUserActions(json(mapOf("page" to actionPage, "rows" to 20, "run_group_id" to groupId, "orderCreateTime" to "desc")))
            .data()?.data ?: emptyList()

    fun loadActionMessages(groupId: Int?) {
        // The page is reset to 1 and the list is replaced, just as for members.
        requestData(
            showLoading = false,
            request = {
                actionPage = 1
                joinRequests(groupId)
            },
            successCallback = {
                actions.clear()
                actions.addAll(it)
                postEvent(RunGroupAction.AddGroupActionsAction(actions))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    fun loadMoreActionMessages(groupId: Int?) {
        // This uses the same step-back paging as loadRunGroupMembers, applied to actionPage.
        requestData(
            showLoading = false,
            request = {
                actionPage++
                runCatching { joinRequests(groupId) }.onFailure { actionPage-- }.getOrThrow().also { if (it.isEmpty()) actionPage-- }
            },
            successCallback = {
                actions.addAll(it)
                postEvent(RunGroupAction.AddGroupActionsAction(actions))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /** Answers a join request: "normal" lets the user in, "hidden" refuses him. */
    fun answerJoinRequest(id: Int?, status: String) {
        // It posts ExitRunGroupUserAction, the same event a member's removal posts.
        requestData(
            showLoading = true,
            request = { api.updateUserActions(UpdateUserCertTwoStatusRequest(id, status)).data() },
            successCallback = { postEvent(RunGroupAction.ExitRunGroupUserAction(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败")) }
        )
    }

    /** Deletes a join request. */
    fun deleteJoinRequest(id: Int?) {
        // Posts DelRunGroupUserAction with the response.
        requestData(
            showLoading = true,
            request = { api.deleteUserAction(id).data() },
            successCallback = { postEvent(RunGroupAction.DelRunGroupUserAction(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败")) }
        )
    }
}
