package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.rungroup.data2.RunGroupRepository
import app.rungroup.pk.PkAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData

/**
 * Each loader posts its result as a PkAction event. Failures mostly show a toast through
 * setLoadState, with a fixed message when the error carries none.
 */
class PKGameDetailsViewModel : BaseViewModel<PkAction>() {
    private val repository: RunGroupRepository by lazy { RunGroupRepository() }
    /**
     * Paged store for run groups. loadMyRunGroups clears and refills it, and loadMoreRunGroups
     * only appends. The same list object is posted every time, so receivers see later changes to
     * it.
     */
    private val runGroupList: ArrayList<RunGroupData> by lazy { ArrayList<RunGroupData>() }
    /**
     * Same pattern for PK groups. loadPKGroupsByStatus replaces the contents, and loadMorePKGroups
     * appends to them.
     */
    private val pkGroupList :ArrayList<GarmeTraGroupData> by lazy { ArrayList<GarmeTraGroupData>() }

    /**
     * 获取PK用户，通知列表是否非空
     */
    fun loadPKUsers(pkId: Int?, userId: Int?, isLoadingAction: () -> Unit) {

        // Only whether the user list is empty reaches the observer, not the users themselves.
        // isLoadingAction is called only on failure.
        requestData(
            loading = false,
            block = {
                repository.fetchPKUsers(pkId, userId)
            },
            success = {
                postEvent(
                    PkAction.FindPkUserEntryAction(
                        it.isNotEmpty()
                    )
                )
            },
            error = {
                isLoadingAction()
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "获取失败")
                )
            }

        )
    }
    /**
     * 邀请跑团
     */
    fun loadPKGroups(pkId: Int?, groupId: Int?) {

        // Shows the loading state, unlike the plain list loaders. The same holds for the add,
        // cancel, status and submit calls.
        requestData(
            loading = true,
            block = {
                repository.fetchPKGroups(pkId, groupId)
            },
            success = {
                postEvent(PkAction.FindGarmeTraGroupAction(it))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "邀请失败")
                )
            }

        )
    }


    /**
     * 获取状态为done的PK跑团，并判断PK列表是否非空
     */
    fun loadRunGroupPKs(pkId: Int?, isLoadingAction: () -> Unit) {

        // The two results are merged into one pair: the "done" groups, and whether the run group
        // PK list is non-empty. isLoadingAction runs only on failure, because success is signalled
        // through the event.
        requestData(
            loading = false,
            block = {
                repository.fetchPKGroupsByStatus(pkId, status = "done")
            },
            block2 = {
               repository.fetchRunGroupPKs(pkId)
            },
            combine = {d1,d2->d1 to d2.isNotEmpty()},
            success = {
                postEvent(PkAction.PKGameDetailsAction(it))
            },
            error = {
                isLoadingAction()
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "获取失败")
                )
            }

        )
    }

    fun loadPKGroupsByStatus(pkId: Int?,status: String?){
        requestData(
            loading = false,
            block = {
                repository.fetchPKGroupsByStatus(pkId, status)
            },
            success = {
                pkGroupList.clear()
                pkGroupList.addAll(it)
                postEvent(PkAction.GarmeTraGroupListAction(pkGroupList))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "获取失败")
                )
            }

        )
    }

    /**
     * A failure posts an empty list instead of a toast, so the observer always receives a list
     * event.
     */
    fun loadPKUsersByGroup(pkId: Int?,groupId: Int?){
        requestData(
            loading = false,
            block = {
                repository.fetchPKUsersByGroup(pkId, groupId)
            },
            success = {
                postEvent(PkAction.MyRunGroupUserListAction(it))
            },
            error = {
                postEvent(PkAction.MyRunGroupUserListAction(emptyList()))
            }

        )
    }

    /**
     * As in loadPKUsersByGroup, a failure is reported as an empty list rather than a toast.
     */
    fun loadRunGroupUsers(runGroupId : List<Int>){
        requestData(
            loading = false,
            block = {
                repository.fetchRunGroupUsers(runGroupId)
            },
            success = {
                postEvent(PkAction.IsJoinRunGroupAction(it))
            },
            error = {
                postEvent(PkAction.IsJoinRunGroupAction(emptyList()))
            }

        )
    }
    fun loadRunGroupByStatus(id: Int?,status: String?) {
        requestData(
            loading = true,
            block = {
                repository.fetchRunGroupByStatus(id,status)
            },
            success = {
                postEvent(PkAction.UpdateGarmeTraAction(it))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "取消活动失败")
                )
            }
        )

    }

    /**
     * 报名
     */
    fun addPKUser(request: AddGarmeTraUserRequest) {
        requestData(
            loading = true,
            block = {
                repository.addGarmeTraUser(request)
            },
            success = {
                postEvent(PkAction.AddGarmeTraUserAction(it))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "报名失败")
                )
            }

        )
    }

    /**
     * 取消报名
     */
    fun loadRunGroupById(id: Int?) {
        requestData(
            loading = true,
            block = {
                repository.getRunGroupById(id)
            },
            success = {
                postEvent(PkAction.DelGarmeTraUserAction(it))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "取消报名失败")
                )
            }
        )
    }

    /**
     * Appends to whatever is already loaded. Call loadMyRunGroups first to start from an empty
     * list.
     */
    fun loadMoreRunGroups(userId : Int?=null) {
        requestData(
            loading = false,
            block = {
                repository.loadMoreRunGroups(userId)
            },
            success = {
                runGroupList.addAll(it)
                postEvent(PkAction.RunGroupDataAction(runGroupList))
            },
            error = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    fun loadMyRunGroups(userId : Int?=null) {
        requestData(
            loading = false,
            block = {
                repository.fetchMyRunGroups(userId)
            },
            success = {
                runGroupList.clear()
                runGroupList.addAll(it)
                postEvent(PkAction.RunGroupDataAction(runGroupList))
            },
            error = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    /**
     * Appends to the current PK groups. loadPKGroupsByStatus must run first to reset the list.
     */
    fun loadMorePKGroups(pkId: Int?,status: String?){
        requestData(
            loading = false,
            block = {
                repository.loadMorePKGroups(pkId,status)
            },
            success = {
                pkGroupList.addAll(it)
                postEvent(PkAction.GarmeTraGroupListAction(pkGroupList))
            },
            error = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }


    fun submitPKGroup(pk_id: Int?, groupId: Int?, userId: Int?) {
        // The status is chosen inside the request block, so the current user id is read when the
        // request runs. A submission for the current user is sent as "done"; any other userId,
        // including null, is sent as "starting".
        requestData(
            loading = true,
            block = {
                // 当前用户自己提交时状态为done，否则为starting
                val tempUserId = UserPrefs.userIdProvider() as Int
                val status = if (userId != tempUserId)
                    "starting"
                else
                    "done"
                val request = GroupPKGroupRequest(groupId, userId, pk_id, status)
                repository.submitPKGroup(request)
            },
            success = {
                postEvent(PkAction.SendPKAction(it))
            },
            error = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "报名失败")
                )
            }

        )
    }
}
