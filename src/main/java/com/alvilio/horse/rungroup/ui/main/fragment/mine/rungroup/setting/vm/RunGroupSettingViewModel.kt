/*
 * Handles the writes made from the run group settings screen through RunGroupApi: saving a group
 * with an optional image upload, dissolving a group, and setting a member's nickname or avatar.
 * Results go to the UI as UiEvent values through postEvent, and errors are shown as toast UiState
 * values through setLoadState. The member update runs in order: upload, then look up the existing
 * property, then update or create it. A local url is shared between those steps.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.rungroup.bean.request.AddRunGroupUserPropertyRequest
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.UpdateRunGroupUserPropertyRequest
import app.api.RunGroupApi
import app.network.ServiceLocator
import event.UiEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import app.datastore.reader.UiState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util.ActivityStack
import app.util.CallerLogger
import app.util.PreferenceStore

class RunGroupSettingViewModel : BaseViewModel<UiEvent>() {

    /**
     * Resolved from ServiceLocator on first use and shared by all three methods.
     */
    private val api: RunGroupApi by lazy { ServiceLocator.get(RunGroupApi::class.java) }

    /**
     *  保存跑团
     */
    fun saveRunGroup(file: File?, runGroupData: CreateMyRunGroupRequest) {
        requestDataFlatMap(
            showLoading = true,
            request = {
                file?.let {
                    val part = MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                        )
                    )
                    api.uploadFile(part).data()
                }
            },
            flatMap = {
                if (it != null) {
                    // The group image takes fullurl from the upload result, while
                    // updateUserProperty stores url.
                    runGroupData.image = it.fullurl
                }
                api.saveRunGroup(runGroupData)
            },
            successCallback = {
                postEvent(UiEvent.Saved(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

    /**
     * 解散跑团
     */
    fun dissolveRunGroup(id: Int?) {
        // The id is passed to the API as given, including null.
        requestData(
            showLoading = true,
            request = {
                api.dissolveRunGroup(id)
            },
            successCallback = {
                postEvent(UiEvent.Dissolved(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "解散跑团失败"))
            }
        )
    }

    /**
     *  编辑跑团昵称或者头像
     */
    fun updateUserProperty(file: File?, userId: Int?, groupId: Int?, name: String) {
        launchTask {
            setLoadState(UiState.Loading(true))
            // Written in the first flatMapLatest and read in the second, so these steps must stay
            // in this order. It stays "" when no file is given.
            var url = ""
            collectFlow {
                file?.let {
                    val part = MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                        )
                    )
                    api.uploadFile(part).data()
                }
            }.flatMapLatest {
                url = it?.url ?: ""
                // The property kind is "image" when a file is given and "name" otherwise. A null
                // list becomes empty so the next step can test it.
                collectFlow { api.queryUserProperty(userId, groupId, if (file != null) "image" else "name", null).data() ?: emptyList() }
            }.flatMapLatest {
                // For example, with no file and name "Ann" the value is "Ann". With a file it is
                // the uploaded url and name is ignored.
                val result = if (file == null) name else url
                // If a property already exists, the first match is updated by its id with status
                // "waiting". Otherwise a new property with that status is created.
                if (it.isNotEmpty()) {
                    val updateFidelity = UpdateRunGroupUserPropertyRequest(it[0].id, "waiting", result)
                    collectFlow {
                        api.updateUserProperty(updateFidelity)
                    }
                } else {
                    val createRequest = AddRunGroupUserPropertyRequest(
                        userId, groupId,
                        if (file != null) "image" else "name", "waiting", result
                    )
                    collectFlow {
                        api.addUserProperty(
                            createRequest
                        )
                    }
                }
            }.flowOn(Dispatchers.IO).catch {
                val error = mapError(it)
                CallerLogger.logLong("请求错误================$it")
                // On 401 the stored preferences are cleared and the app goes to login, returning
                // before any toast is shown.
                if (error.errorCode == 401) {
                    // Session expired: clear stored data and go back to login
                    PreferenceStore.clear(BasicLibApplication.instance)
                    ActivityStack.getInstance()?.gotoLogin()
                    return@catch
                }
                setLoadState(UiState.ShowToast(error.errorMessage ?: "操作失败"))
            }.onEmpty {
            }.onCompletion {
                // Hides the loading state on both success and error.
                setLoadState(UiState.Loading(false))
            }.collect {
                // Posts the same Saved event that saveRunGroup uses.
                postEvent(UiEvent.Saved(it))
            }
        }
    }
}
