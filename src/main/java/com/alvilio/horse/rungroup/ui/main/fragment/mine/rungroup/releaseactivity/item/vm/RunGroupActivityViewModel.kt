/*
 * Turns run-group creation, PK creation, group-set loading and PK invitations into repository
 * calls handed to the base class's requestData, then reports each outcome either as a
 * RunGroupAction event or as a toast load state. Every method uses the same RunGroupRepository,
 * which is built lazily on first use. Each request lambda supplies the result that the success or
 * failure callback receives.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity.item.vm

import app.datastore.reader.UiState
import app.rungroup.action2.RunGroupAction
import app.rungroup.repository2.RunGroupRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.CreateGarmeTraRequest
import com.alvilio.horse.rungroup.bean.request.CreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest

class RunGroupActivityViewModel : BaseViewModel<RunGroupAction>() {

    /**
     * Holding the Lazy separately from the delegate below means the repository is built only when
     * the first request lambda reads it.
     */
    private val repositoryLazy = lazy { RunGroupRepository() }

    private val repository by repositoryLazy


    // 普通跑团的创建
    fun createRunGroupActivity(createRunGroupRequest: CreateRunGroupRequest) {
        // This is one of the two entry points that request a loading indicator. A failure with a
        // null errorMessage falls back to the toast text "创建失败".
        requestData(
            showLoading = true,
            request = { repository.createRunGroup(createRunGroupRequest) },
            successCallback = {
                postEvent(RunGroupAction.CreateRunGroupActivityAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "创建失败"))
            }
        )
    }

    //    创建PK
    fun createPk(createGarmeTraRequest: CreateGarmeTraRequest, btnEnable: () -> Unit) {
        // btnEnable runs only in the failure path; on success, the caller hears about the result
        // only through the CreatePKAction event.
        requestData(
            showLoading = false,
            request = { repository.createGarmeTra(createGarmeTraRequest) },
            successCallback = {
                postEvent(RunGroupAction.CreatePKAction(it))
            },
            failCallback = {
                btnEnable.invoke()
                setLoadState(UiState.ShowToast(it.errorMessage ?: "创建失败"))
            }
        )
    }

    // 积分赛

    fun createPointPk(createGarmeTraRequest: CreateGarmeTraRequest, btnEnable: () -> Unit) {
        // Sends the same createGarmeTra request as createPk. The only difference is that success
        // posts CreatePointPKAction instead.
        requestData(
            showLoading = false,
            request = { repository.createGarmeTra(createGarmeTraRequest) },
            successCallback = {
                postEvent(RunGroupAction.CreatePointPKAction(it))
            },
            failCallback = {
                btnEnable.invoke()
                setLoadState(UiState.ShowToast(it.errorMessage ?: "创建失败"))
            }
        )
    }


    // 获取跑团体系

    fun loadRunGroupSets(type: String) {
        // type is passed unchanged to getRunGroupSets. On failure a toast is shown and no
        // RunGroupSetAction is posted.
        requestData(
            showLoading = false,
            request = { repository.getRunGroupSets(type) },

            successCallback = {
                postEvent(RunGroupAction.RunGroupSetAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }


    //  发起pk 邀请
    fun sendPk(pk_id: Int?, groupId: Int?, userId: Int?) {
        // Success and failure both post SendPKAction carrying the callback value, so observers
        // must tell the outcome from that payload. status is fixed to "done".
        requestData(
            showLoading = true,
            request = {
                repository.sendGroupPKGroupRequest(
                    GroupPKGroupRequest(
                        group_id = groupId,
                        pk_id = pk_id,
                        user_id = userId,
                        status = "done"
                    )
                )
            },

            successCallback = {
                postEvent(RunGroupAction.SendPKAction(it))
            },
            failCallback = {
                postEvent(RunGroupAction.SendPKAction(it))
            }
        )
    }


    // 积分赛  发起pk 邀请
    fun sendPointPk(pk_id: Int?, groupId: Int?, userId: Int?) {
        // Neither callback forwards the response here: success posts the pk_id argument, which may
        // be null, and failure posts 0.
        requestData(
            showLoading = true,
            request = {
                repository.sendGroupPKGroupRequest(
                    GroupPKGroupRequest(
                        group_id = groupId,
                        pk_id = pk_id,
                        user_id = userId,
                        status = "done"
                    )
                )
            },

            successCallback = {
                postEvent(RunGroupAction.SendPointPKAction(pk_id))
            },
            failCallback = {
                postEvent(RunGroupAction.SendPointPKAction(0))

            }
        )
    }


}
