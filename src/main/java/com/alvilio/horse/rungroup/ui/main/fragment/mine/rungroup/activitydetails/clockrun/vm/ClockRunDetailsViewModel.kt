package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.clockrun.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.rungroup.repository2.RunGroupRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.UpDateMyActivityRequest
import rungroup.action2.RunGroupAction

class ClockRunDetailsViewModel : BaseViewModel<RunGroupAction>() {

    private val repository: RunGroupRepository by lazy {
        RunGroupRepository()
    }

    /**
     * The ids go through unchecked, nulls included.
     */
    fun signUpActivity(group_id: Int?, activity_id: Int?) {
        requestData(
            true,
            onRequest = {
                repository.addRunGroupActivityUser(
                    group_id,
                    activity_id,
                    UserPrefs.userIdProvider() as Int?
                )
            },
            onSuccess = {
                postState(RunGroupAction.AddRunGroupActivityUserAction(it))
            },
            onError = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "报名失败"))
            },
        )
    }

    fun cancelActivity(
        request: UpDateMyActivityRequest
    ) {
        requestData(
            true,
            onRequest = {
                repository.updateMyActivity(request)
            },
            onSuccess = {
                postState(RunGroupAction.CancelActivityAction(it))
            },
            onError = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "取消活动失败"))
            }
        )
    }

    fun loadActivityUsers(group_id: Int?, activity_id: Int?) {
        // Issues the same query twice, once with the current user id and once with null. The
        // result is a pair in that order: first the user-scoped result, then the one without a
        // user.
        requestMerged(
            false,
            onRequestA = {
                repository.getRunGroupActivityUsers(
                    group_id,
                    activity_id,
                    UserPrefs.userIdProvider() as Int?
                )
            },
            onRequestB = {
                repository.getRunGroupActivityUsers(
                    group_id,
                    activity_id,
                    null
                )
            },
            combine = { a, b -> a to b },
            onSuccess = {
                postState(RunGroupAction.RunGroupActivityUserAction(it))
            },
            onError = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "获取失败"))
            }
        )

    }


    fun loadGroupUsers(
        userId: Int?,
        runGroupId: Int?
    ) {
        requestData(
            false,
            onRequest = {
                repository.getRunGroupUsers(
                    userId,
                    runGroupId
                )

            },
            onSuccess = {
                postState(RunGroupAction.JoinThisRunGroupAction(it))
            },
            onError = {
                postState(RunGroupAction.JoinThisRunGroupAction(emptyList()))
            }
        )
    }
}
