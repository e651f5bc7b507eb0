/*
 * Creates a run group by uploading an image file as a multipart "file" part, writing the returned
 * URL into the request's image and then calling the create endpoint; the result is posted as a
 * CreateRunGroupResult event. It also loads the current user's "waiting" and "notok" run groups
 * through BaseViewModel's zip helper and posts them together as one pair.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.create.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.rungroup.api2.RunGroupRepository
import app.rungroup.result2.CreateRunGroupResult
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CreateRunGroupViewModel : BaseViewModel<CreateRunGroupResult>() {
    private val repository by lazy { RunGroupRepository() }

    /**
     * The caller's clickEnable callback runs on each exit path below: null file, success and
     * failure. runGroupData is changed in place, and image becomes null if the upload response or
     * its url is null.
     */
    fun createRunGroup(file: File?, runGroupData: CreateMyRunGroupRequest, clickEnable: () -> Unit) {
        // A missing file stops the flow before any request, showing a toast instead.
        if (file == null) {
            setLoadState(UiState.ShowToast("上传文件为空"))
            clickEnable()
            return
        }
        // Upload the image first, then create the group with the returned image URL
        requestDataFlatMap(
            showLoading = true,
            request = {
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                repository.uploadFile(part)
            },
            flatMap = {
                runGroupData.image = it?.url
                repository.createRunGroup(runGroupData)
            },
            successCallback = { postEvent(CreateRunGroupResult.CreateRunGroupAction(it));clickEnable() },
            failCallback = {
                clickEnable()
                setLoadState(UiState.ShowToast(it.errorMessage ?: "创建失败"))
            }
        )
    }

    fun loadRunGroups() {
        // Failure posts a pair of empty lists rather than an error, so observers still receive a
        // CreateRunGroupCondition.
        requestDataZip(
            true,
            request = {
                repository.fetchRunGroups(UserPrefs.userIdProvider(), "waiting")
            },
            request1 = {
                repository.fetchRunGroups(UserPrefs.userIdProvider(), "notok")
            },
            zipMap = { waiting, notok ->
                waiting to notok
            },
            successCallback = { postEvent(CreateRunGroupResult.CreateRunGroupCondition(it)) },
            failCallback = { postEvent(CreateRunGroupResult.CreateRunGroupCondition(emptyList<RunGroupData>() to emptyList<RunGroupData>())) }
        )
    }

}
