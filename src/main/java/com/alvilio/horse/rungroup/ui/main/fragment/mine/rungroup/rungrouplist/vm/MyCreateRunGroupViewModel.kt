/*
 * Loads and changes run groups, their notices and their memberships through the repository. Each
 * method hands its repository call to requestData, requestDataZip or requestDataFlatMap from the
 * base view model and posts a RunGroupResult event on success. Two cached lists collect pages:
 * loadUserRunGroups and loadGroupUsers clear and refill them, while loadRunGroupsForUser and
 * loadRunGroupUsers only append, so a fresh listing needs the clearing call first. Paired requests
 * are zipped into a Pair so one event carries both results, and failures either show a toast
 * through setLoadState or are dropped.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.rungroup.RunGroupRepository
import app.rungroup.result.RunGroupResult
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

class MyCreateRunGroupViewModel : BaseViewModel<RunGroupResult>() {

    private val repository by lazy { RunGroupRepository() }
    /**
     * Set only in joinRunGroup from the active-member count, with a null count stored as 0.
     */
    var joinCount = 0
    /**
     * Shared by loadUserRunGroups, which replaces its contents, and loadRunGroupsForUser, which
     * appends. The same list object is posted every time, so an observer keeping it sees later
     * changes.
     */
    private val runGroups by lazy { ArrayList<RunGroupData>() }
    /**
     * Users counterpart of runGroups: loadGroupUsers replaces the contents, loadRunGroupUsers
     * appends, and the same instance is posted each time.
     */
    private val runGroupUsers by lazy { ArrayList<RunGroupUserData>() }

    /**
     * Shows loading while saving. On failure the toast uses the server's errorMessage, or the
     * fixed save-failed text when that is null.
     */
    fun saveRunGroupNotice(request: RunGroupNoticeData) {
        requestData(
            showLoading = true,
            request = { repository.postRunGroupNotice(request) },
            successCallback = { postEvent(RunGroupResult.AddRunGroupNotice(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "保存失败")) }
        )
    }

    /**
     * Fetches clustering conditions and the group's "normal" notices together and posts them as
     * one Pair, with failures ignored. Only loadRunGroupsAndUsers calls it.
     */
    private fun loadGroupDetail(groupId: Int?) {
        requestDataZip(
            showLoading = false,
            request = { repository.fetchClusteringConditions() },
            request1 = { repository.fetchRunGroupNotices(groupId, "normal") },
            zipMap = { conditions, notice ->

                Pair(
                    conditions,
                    notice
                )
            }, // 合并结果
            successCallback = {
                postEvent(RunGroupResult.ClusteringConditionsAndNotice(it))
            },
            failCallback = {

            }
        )
    }

    fun deleteRunGroupNotice(id: Int?) {
        requestData(
            showLoading = true,
            request = { repository.deleteRunGroupNotice(id) },
            successCallback = { postEvent(RunGroupResult.DelRunGroupNoticeById(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /**
     * Calls loadGroupDetail(id) on both success and failure, so the detail load always follows. On
     * success two events arrive in order: FindRunGroupByIdAndGetUserInfo, then
     * ClusteringConditionsAndNotice. The same id selects the groups and the notices.
     */
    fun loadRunGroupsAndUsers(id: Int?, userId: Int?) {
        requestDataZip(
            showLoading = false,
            request = { repository.fetchRunGroupsByUser(id) },
            request1 = { repository.fetchUserInfo(userId) },
            zipMap = { groups, users -> Pair(groups, users) }, // 合并结果
            successCallback = {
                postEvent(RunGroupResult.FindRunGroupByIdAndGetUserInfo(it))
                loadGroupDetail(id)
            },
            failCallback = {
                loadGroupDetail(id)
            }
        )
    }


    fun loadClusteringConditions() {
        requestData(
            showLoading = true,
            request = { repository.fetchClusteringConditions() },
            successCallback = { postEvent(RunGroupResult.ClusteringConditions(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }


    /**
     * Clears runGroups before adding, which makes this the starting point for the paged list that
     * loadRunGroupsForUser extends.
     */
    fun loadUserRunGroups(userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.fetchUserRunGroups(userId) },
            successCallback = {
                runGroups.clear()
                runGroups.addAll(it)
                postEvent(RunGroupResult.CreateRunGroup(runGroups))
            },
            failCallback = {

            }
        )
    }

    /**
     * Fetches "normal" and "waiting" notices for the same group; first in the posted Pair is
     * normal, second is waiting.
     */
    fun loadGroupNotices(groupId: Int?) {
        requestDataZip(
            showLoading = false,
            request = { repository.fetchRunGroupNotices(groupId, "normal") },
            request1 = { repository.fetchRunGroupNotices(groupId, "waiting") },
            zipMap = { active, waiting -> Pair(active, waiting) }, // 合并结果
            successCallback = {
                postEvent(RunGroupResult.RunGroupNoticeByStatus(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    fun loadGroupUsers(userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.fetchRunGroupUsers(userId) },
            successCallback = {
                runGroupUsers.clear()
                runGroupUsers.addAll(it)
                postEvent(RunGroupResult.JoinRunGroup(runGroupUsers))
            },
            failCallback = {}
        )
    }

    /**
     * The two requests run in sequence: the active-member count is stored in joinCount first, then
     * the user's memberships for the group are fetched. Any failure posts an empty list, so the
     * screen still receives an event.
     */
    fun joinRunGroup(userId: Int?, runGroupId: Int?) {
        requestDataFlatMap(
            showLoading = false,
            request = { repository.countActiveRunGroupUsers(runGroupId) },
            flatMap = {
                joinCount = it ?: 0
                repository.fetchRunGroupUsersByGroup(userId, runGroupId)
            }, // 创建第二个请求
            successCallback = { postEvent(RunGroupResult.JoinThisRunGroupAction(it)) },
            failCallback = {
                postEvent(RunGroupResult.JoinThisRunGroupAction(emptyList()))
            }
        )
    }

    /**
     * When isJoinRunGroup is true, the membership joinRunId is set to "done". Otherwise a new
     * membership is added for the current user with status "waiting". The fallback toast text
     * follows the same branch.
     */
    fun quitOrJoinRunGroup(joinRunId: Int?, id: Int?, isJoinRunGroup: Boolean) {
        requestData(
            showLoading = true,
            request = {
                if (isJoinRunGroup) repository.updateRunGroupStatus(
                    joinRunId,
                    "done"
                ) else repository.addRunGroupUser(
                    RunGroupUserData(
                        runGroupId = id,
                        userId = UserPrefs.userIdProvider(),
                        status = "waiting"
                    )
                )
            },
            successCallback = { postEvent(RunGroupResult.JoinOrExitRunGroupAction(it)) },
            failCallback = {
                setLoadState(
                    UiState.ShowToast(
                        it.errorMessage ?: if (isJoinRunGroup) "退出该跑团失败" else "加入该跑团失败"
                    )
                )
            }
        )
    }

    /**
     * Appends without clearing. For example, 10 groups from loadUserRunGroups plus a page of 10
     * posts a list of 20.
     */
    fun loadRunGroupsForUser(userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.fetchNextRunGroupPage(userId) },
            successCallback = {
                runGroups.addAll(it)
                postEvent(RunGroupResult.CreateRunGroup(runGroups))
            },
            failCallback = {}
        )
    }

    fun loadRunGroupUsers(userId: Int?) {
        requestData(
            showLoading = false,
            request = { repository.fetchNextRunGroupUserPage(userId) },
            successCallback = {
                runGroupUsers.addAll(it)
                postEvent(RunGroupResult.JoinRunGroup(runGroupUsers))
            },
            failCallback = {}
        )
    }

    /**
     * Sends a RunGroupUserData with only id and status filled in. The result is posted as the same
     * JoinOrExitRunGroupAction event that quitOrJoinRunGroup uses.
     */
    fun updateMemberStatus(id: Int?, status: String) {
        requestData(
            showLoading = true,
            request = {
                repository.updateRunGroupUser(
                    RunGroupUserData(
                        id = id,
                        status = status
                    )
                )
            },
            successCallback = { postEvent(RunGroupResult.JoinOrExitRunGroupAction(it)) },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

}
