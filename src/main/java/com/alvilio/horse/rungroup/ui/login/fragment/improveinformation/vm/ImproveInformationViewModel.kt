/*
 * Runs the network work for completing a user profile. One path uploads an image file as a
 * multipart form part, then sends the returned URL and the nickname as a personal-info update. The
 * other path sends a ready-made update directly. Both use the base view model's request helpers
 * with loading shown, post an ImproveInformationAction on success and show a toast on failure.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.vm

import app.action3.ImproveAction
import app.datastore.reader.UiState
import app.service2.PersonalInfoRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImproveInformationViewModel : BaseViewModel<ImproveAction>() {

    /**
     * The repository is built lazily on first use.
     */
    private val apiService by lazy { PersonalInfoRepository() }

    fun uploadFileAndUpdateInfo(file: File?, nickName: String) {
        // A null file ends the call with a toast before any request or loading indicator starts.
        if (file == null) {
            setLoadState(UiState.ShowToast("上传文件为空"))
            return
        }
        // The update request is built from the upload result. If that result is null, the URL is
        // null but the nickname is still sent.
        requestDataFlatMap(
            showLoading = true,
            request = {
                val fileRequestBody = file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )

                val part = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    fileRequestBody
                )
                apiService.uploadFile(part)
            },
            flatMap = { uploadData: UploadFileData? ->
                val personalInfoRequest = PersonalInfoRequest(
                    uploadData?.fullurl,
                    nickname = nickName
                )
                apiService.fetchPersonalInfo(personalInfoRequest)
            },
            successCallback = { data ->
                postEvent(ImproveAction.ImproveInformationAction(data))
            },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "操作失败"))
            }
        )
    }

    /**
     * Sends the caller's request unchanged, with the same success event and failure toast as the
     * upload path.
     */
    fun updatePersonalInfo(request: PersonalInfoRequest) {
        requestData(
            showLoading = true,
            request = {
                apiService.fetchPersonalInfo(request)
            },
            successCallback = { data ->
                postEvent(ImproveAction.ImproveInformationAction(data))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }
}
