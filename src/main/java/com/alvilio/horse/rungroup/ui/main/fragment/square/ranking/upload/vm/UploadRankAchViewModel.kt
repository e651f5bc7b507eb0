/*
 * Uploads an image file and then submits a ranking record that carries the returned URL, reporting
 * the outcome to the view. The upload runs first inside requestDataFlatMap, and its response feeds
 * the flatMap step, which calls the submit endpoint. Success posts UploadEvent.Success with the
 * submit response, while a null file or a failure callback shows a toast.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.upload.vm

import api.ApiService
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import event.UploadEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.datastore.reader.UiState
import java.io.File

class UploadRankAchViewModel : BaseViewModel<UploadEvent>() {

    private val apiService: ApiService by lazy { ApiService() }

    fun uploadRankingAchievement(file: File?, request: RankingData) {
        // A null file returns before any request starts, so no loading indicator is shown.
        if (file == null) {
            setLoadState(UiState.ShowToast("上传文件为空"))
            return
        }

        requestDataFlatMap(
            showLoading = true,
            request = {
                // 创建上传文件的 MultipartBody.Part
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                // 调用上传接口
                apiService.uploadFile(filePart)
            },
            flatMap = { data: UploadFileData? ->
                // 上传成功后，提交成绩数据
                request.apply {
                    // This mutates the caller's RankingData in place. A null upload response sets
                    // images to null, and submission still proceeds.
                    images = data?.url
                }
                apiService.submitRankingAchievement(request)
            },

            successCallback = { resp ->
                postEvent(UploadEvent.Success(resp))
            },

            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "上传失败"))
            }
        )
    }
}
