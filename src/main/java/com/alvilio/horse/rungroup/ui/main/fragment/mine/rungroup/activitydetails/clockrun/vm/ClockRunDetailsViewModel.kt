/*
 * Sends run-group activity requests through a lazily created RunGroupRepository and reports the
 * results to the screen. Successes become RunGroupAction events through postEvent, and most
 * failures become a toast through setLoadState. Sign-up and cancel pass true as the first
 * requestData argument, while the two loads pass false. The current user id comes from
 * UserPrefs.userIdProvider, cast to Int?.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.clockrun.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.rungroup.repository2.RunGroupRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.UpDateMyActivityRequest
import rungroup.action2.RunGroupAction

class ClockRunDetailsViewModel : BaseViewModel<RunGroupAction>() {

    /**
     * Created on the first request and reused for every later call from this ViewModel.
     */
    private val repository: RunGroupRepository by lazy {
        RunGroupRepository()
    }

    fun signUpActivity(group_id: Int?, activity_id: Int?) {
        requestData(
            true,
            request = {
                repository.addRunGroupActivityUser(
                    group_id,
                    activity_id,
                    UserPrefs.userIdProvider() as Int?
                )
            },
            successCallback = {
                postEvent(RunGroupAction.AddRunGroupActivityUserAction(it))
            },
            failCallback = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "报名失败"))
            },
        )
    }

    /**
     * Sends the caller-built request to updateMyActivity and posts the result as
     * CancelActivityAction.
     */
    fun cancelActivity(
        request: UpDateMyActivityRequest
    ) {
        requestData(
            true,
            request = {
                repository.updateMyActivity(request)
            },
            successCallback = {
                postEvent(RunGroupAction.CancelActivityAction(it))
            },
            failCallback = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "取消活动失败"))
            }
        )
    }

    /**
     * Fetches the activity's users twice, once with the current user id and once with null, and
     * zips the results into a pair (with-id, null-id) carried by one RunGroupActivityUserAction.
     */
    fun loadActivityUsers(group_id: Int?, activity_id: Int?) {
        requestDataZip(
            false,
            request = {
                repository.getRunGroupActivityUsers(
                    group_id,
                    activity_id,
                    UserPrefs.userIdProvider() as Int?
                )
            },
            request1 = {
                repository.getRunGroupActivityUsers(
                    group_id,
                    activity_id,
                    null
                )
            },
            zipMap = { a, b -> a to b },
            successCallback = {
                postEvent(RunGroupAction.RunGroupActivityUserAction(it))
            },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "获取失败"))
            }
        )

    }


    fun loadGroupUsers(
        userId: Int?,
        runGroupId: Int?
    ) {
        // A failed lookup posts the same event with an empty list, so observers receive a result
        // instead of a toast.
        requestData(
            false,
            request = {
                repository.getRunGroupUsers(
                    userId,
                    runGroupId
                )

            },
            successCallback = {
                postEvent(RunGroupAction.JoinThisRunGroupAction(it))
            },
            failCallback = {
                postEvent(RunGroupAction.JoinThisRunGroupAction(emptyList()))
            }
        )
    }
}
