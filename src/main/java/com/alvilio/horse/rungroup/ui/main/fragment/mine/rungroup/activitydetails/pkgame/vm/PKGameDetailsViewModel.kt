/*
 * Loads and changes PK game data through RunGroupRepository and reports each result to the screen
 * as a PkAction event. Every method wraps repository work in the base class's requestData, or
 * requestDataZip for the two-request case, and then posts an event on success. On failure a method
 * either sets a toast state or posts an empty-list event. Two lists persist across calls so paged
 * results can build up. Each list is reset by one loader and extended by a matching load-more
 * method, so the reset call has to come first.
 */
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

class PKGameDetailsViewModel : BaseViewModel<PkAction>() {
    private val repository: RunGroupRepository by lazy { RunGroupRepository() }
    /**
     * Filled by loadMyRunGroups, which clears it, and by loadMoreRunGroups, which appends to it.
     * The same instance is posted every time, so an observer that keeps the reference sees later
     * changes.
     */
    private val runGroupList: ArrayList<RunGroupData> by lazy { ArrayList<RunGroupData>() }
    /**
     * Follows the same pattern for PK groups: loadPKGroupsByStatus replaces the contents and
     * loadMorePKGroups appends to them.
     */
    private val pkGroupList :ArrayList<GarmeTraGroupData> by lazy { ArrayList<GarmeTraGroupData>() }

    /**
     * 获取PK用户，通知列表是否非空
     */
    fun loadPKUsers(pkId: Int?, userId: Int?, isLoadingAction: () -> Unit) {

        // Success only reports whether any users came back, so an empty list posts false and a
        // list of three posts true. The callback runs only on failure, before the toast is set.
        requestData(
            showLoading = false,
            request = {
                repository.fetchPKUsers(pkId, userId)
            },
            successCallback = {
                postEvent(
                    PkAction.FindPkUserEntryAction(
                        it.isNotEmpty()
                    )
                )
            },
            failCallback = {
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

        // The repository result is posted unchanged, and the loading indicator is shown while the
        // request runs, unlike the loaders that pass false.
        requestData(
            showLoading = true,
            request = {
                repository.fetchPKGroups(pkId, groupId)
            },
            successCallback = {
                postEvent(PkAction.FindGarmeTraGroupAction(it))
            },
            failCallback = {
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
        // PK is the user's own. isLoadingAction runs only on failure, because success is signalled
        // through the event.
        requestDataZip(
            showLoading = false,
            request = {
                repository.fetchPKGroupsByStatus(pkId, status = "done")
            },
            request1 = {
               repository.fetchRunGroupPKs(pkId)
            },
            zipMap = {d1,d2->d1 to d2.isNotEmpty()},
            successCallback = {
                postEvent(PkAction.PKGameDetailsAction(it))
            },
            failCallback = {
                isLoadingAction()
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "获取失败")
                )
            }

        )
    }

    /**
     * Clearing before adding keeps a repeated first-page load from doubling the entries. If the
     * request fails, the list keeps its previous contents and only the toast appears.
     */
    fun loadPKGroupsByStatus(pkId: Int?,status: String?){
        requestData(
            showLoading = false,
            request = {
                repository.fetchPKGroupsByStatus(pkId, status)
            },
            successCallback = {
                pkGroupList.clear()
                pkGroupList.addAll(it)
                postEvent(PkAction.GarmeTraGroupListAction(pkGroupList))
            },
            failCallback = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "获取失败")
                )
            }

        )
    }

    /**
     * On failure an empty list is posted instead of a toast, so the observer gets a user list
     * event whatever the outcome.
     */
    fun loadPKUsersByGroup(pkId: Int?,groupId: Int?){
        requestData(
            showLoading = false,
            request = {
                repository.fetchPKUsersByGroup(pkId, groupId)
            },
            successCallback = {
                postEvent(PkAction.MyRunGroupUserListAction(it))
            },
            failCallback = {
                postEvent(PkAction.MyRunGroupUserListAction(emptyList()))
            }

        )
    }

    /**
     * Failure posts an empty list, the same fallback as loadPKUsersByGroup, so the observer cannot
     * tell an error from an empty result.
     */
    fun loadRunGroupUsers(runGroupId : List<Int>){
        requestData(
            showLoading = false,
            request = {
                repository.fetchRunGroupUsers(runGroupId)
            },
            successCallback = {
                postEvent(PkAction.IsJoinRunGroupAction(it))
            },
            failCallback = {
                postEvent(PkAction.IsJoinRunGroupAction(emptyList()))
            }

        )
    }
    /**
     * Sends the given status for the given id through updatePkStatus, with the loading indicator
     * shown. The result is posted as UpdateGarmeTraAction.
     */
    fun loadRunGroupByStatus(id: Int?,status: String?) {
        requestData(
            showLoading = true,
            request = {
                repository.updatePkStatus(id,status)
            },
            successCallback = {
                postEvent(PkAction.UpdateGarmeTraAction(it))
            },
            failCallback = {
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
        // Shows the loading indicator while the sign-up request is sent. The repository result is
        // posted as AddGarmeTraUserAction.
        requestData(
            showLoading = true,
            request = {
                repository.addGarmeTraUser(request)
            },
            successCallback = {
                postEvent(PkAction.AddGarmeTraUserAction(it))
            },
            failCallback = {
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
        // Withdraws the sign-up for the given id through withdrawPkSignUp and posts the result as
        // DelGarmeTraUserAction. The loading indicator is shown meanwhile.
        requestData(
            showLoading = true,
            request = {
                repository.withdrawPkSignUp(id)
            },
            successCallback = {
                postEvent(PkAction.DelGarmeTraUserAction(it))
            },
            failCallback = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "取消报名失败")
                )
            }
        )
    }

    /**
     * Appends to whatever the list already holds without clearing it, so the first page has to
     * come from loadMyRunGroups. Nothing here removes duplicate entries.
     */
    fun loadMoreRunGroups(userId : Int?=null) {
        requestData(
            showLoading = false,
            request = {
                repository.loadMoreRunGroups(userId)
            },
            successCallback = {
                runGroupList.addAll(it)
                postEvent(PkAction.RunGroupDataAction(runGroupList))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    /**
     * Replaces the whole list with the fetched groups, which resets any pages added earlier by
     * loadMoreRunGroups.
     */
    fun loadMyRunGroups(userId : Int?=null) {
        requestData(
            showLoading = false,
            request = {
                repository.fetchMyRunGroups(userId)
            },
            successCallback = {
                runGroupList.clear()
                runGroupList.addAll(it)
                postEvent(PkAction.RunGroupDataAction(runGroupList))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    /**
     * Appends the next page to the PK group list that loadPKGroupsByStatus started, then reposts
     * the same list instance.
     */
    fun loadMorePKGroups(pkId: Int?,status: String?){
        requestData(
            showLoading = false,
            request = {
                repository.loadMorePKGroups(pkId,status)
            },
            successCallback = {
                pkGroupList.addAll(it)
                postEvent(PkAction.GarmeTraGroupListAction(pkGroupList))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }


    fun submitPKGroup(pk_id: Int?, groupId: Int?, userId: Int?) {
        // The status is worked out inside the request lambda, so it is read when the request runs.
        // With a current user id of 7, passing 7 gives "done" and passing 9 gives "starting". A
        // null userId never equals the Int from UserPrefs, so it also gives "starting".
        requestData(
            showLoading = true,
            request = {
                // 当前用户自己提交时状态为done，否则为starting
                val tempUserId = UserPrefs.userIdProvider() as Int
                val status = if (userId != tempUserId)
                    "starting"
                else
                    "done"
                val request = GroupPKGroupRequest(groupId, userId, pk_id, status)
                repository.submitPKGroup(request)
            },
            successCallback = {
                postEvent(PkAction.SendPKAction(it))
            },
            failCallback = {
                setLoadState(
                    UiState.ShowToast(it.errorMessage ?: "报名失败")
                )
            }

        )
    }
}
