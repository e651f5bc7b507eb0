/*
 * Drives the details screen of a points PK game. Each public method makes one repository call
 * through BaseViewModel's requestData or requestDataZip. On success it sends the result to the
 * view as a PkGameViewState event through postEvent. On failure it either shows a toast through
 * setLoadState or posts an empty list. Sign-up, withdrawal and status changes show a loading
 * indicator, while the list queries run without one.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.pkgame.point.vm

import app.datastore.reader.UiState
import app.rungroup.data2.RunGroupRepository
import viewstate.PkGameViewState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData

class PointPKGameDetailsViewModel : BaseViewModel<PkGameViewState>() {

    /**
     * Created on first use, so each view model instance gets one repository.
     */
    private val runGroupRepository: RunGroupRepository by lazy {
        RunGroupRepository()
    }

    /**
     * Both lists are created on first access and exposed as mutable instances that callers fill
     * and read directly.
     */
    val runGroupList by lazy {
        arrayListOf<RunGroupData>()
    }

    val pkGroupList by lazy {
        arrayListOf<GarmeTraGroupData>()
    }


    /**
     * On success, the repository's response is wrapped in Registered. When the error carries no
     * message, a fixed fallback text is shown instead.
     */
    fun addPkUser(request: AddGarmeTraUserRequest) {
        requestData(
            showLoading = true, request = {
                runGroupRepository.addGarmeTraUser(request)
            }, successCallback = { event ->
                postEvent(PkGameViewState.Registered(event))
            }, failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "报名失败"))
            }
        )
    }

    //取消报名
    fun cancelSignUp(id: Int?) {
        // The id is passed on as given, including null.
        requestData(
            showLoading = true, request = {
                runGroupRepository.withdrawPkSignUp(
                    id
                )
            }, successCallback = { event ->
                postEvent(PkGameViewState.Unregistered(event))
            }, failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "取消报名失败"))
            }
        )
    }



    /**
     * The view only learns whether any user came back, not who: a non-empty result posts
     * HasPkUsers(true). isLoadingAction runs only on failure, before the toast, so on success the
     * caller must end its loading state when HasPkUsers arrives.
     */
    fun loadPkUsers(pkId: Int?, userId: Int?, isLoadingAction: () -> Unit) {
        requestData(
            showLoading = false,
            request = {
                runGroupRepository.fetchPKUsers(pkId, userId)
            },
            successCallback = { users ->
                postEvent(event = PkGameViewState.HasPkUsers(users.isNotEmpty()))
            },
            failCallback = {
                isLoadingAction()
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            },
        )
    }


    // 获取已完成的PK分组列表，并判断是否有PK数据
    fun loadPkGroups(pkId: Int?, isLoadingAction: () -> Unit) {
        // Both requests are combined into one event: the groups with status "done", paired with
        // whether the signed-in user created this PK. isLoadingAction runs only on failure, so the
        // caller must end its loading state itself after PkGroups arrives.
        requestDataZip(
            showLoading = false,
            request = {
                runGroupRepository.fetchPKGroupsByStatus(pkId, "done")
            },
            request1 = {
                runGroupRepository.fetchRunGroupPKs(pkId)
            },
            zipMap = { pkGroups, pk ->
                Pair(pkGroups, pk.isNotEmpty())
            },
            successCallback = { event ->
                postEvent(PkGameViewState.PkGroups(event))
            },
            failCallback = {
                isLoadingAction()
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    //按照跑团查找PK用户
    fun loadPkUsersByGroup(pkId: Int?, groupId: Int?) {
        // A failed lookup posts an empty PkUsers list with no toast, so the view cannot tell a
        // failed request from a group without users.
        requestData(
            showLoading = false, request = {
                runGroupRepository.fetchPKUsersByGroup(
                    pkId,
                    groupId
                )
            }, successCallback = { event ->
                postEvent(PkGameViewState.PkUsers(event))
            }, failCallback = {
                postEvent(PkGameViewState.PkUsers(emptyList()))
            }
        )
    }

    //查找跑团成员
    fun loadRunGroupUsers(runGroupId: List<Int>) {
        // Failure is reported the same way as an empty result: an empty RunGroupUsers list with no
        // message.
        requestData(
            showLoading = false,
            request = {
                runGroupRepository.fetchRunGroupUsers(runGroupId)
            },
            successCallback = { users ->
                postEvent(PkGameViewState.RunGroupUsers(users))
            },
            failCallback = {
                postEvent(PkGameViewState.RunGroupUsers(emptyList()))
            }
        )
    }

    //取消活动
    fun cancelActivity(id: Int?, status: String?) {
        // The status is sent unchanged. Any successful update is posted as ActivityCancelled,
        // whatever status value was sent.
        requestData(
            showLoading = true,
            request = {
                runGroupRepository.updatePkStatus(id, status)
            },
            successCallback = { event ->
                postEvent(PkGameViewState.ActivityCancelled(event))
            }, failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "取消活动失败"))
            }
        )
    }
}
