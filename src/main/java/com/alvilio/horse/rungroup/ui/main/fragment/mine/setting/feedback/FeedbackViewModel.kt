/*
 * Sends user feedback and uploads single files through FeedbackApi, turning results into
 * PhotoIntent events for observers. Both methods pass requestData the same three blocks: the API
 * call, a success handler that posts an event, and a failure handler that runs the caller's
 * errorAction before setting a toast state.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.feedback

import app.datastore.reader.UiState
import data.FeedbackApi
import data.PhotoIntent
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.FeedbackRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : BaseViewModel<PhotoIntent>() {

    /**
     * Created on first request and shared by both methods.
     */
    private val api: FeedbackApi by lazy { FeedbackApi() }

    /**
     * 提交反馈
     */
    fun submitFeedback(request: FeedbackRequest, errorAction: () -> Unit) {
        requestData(
            false,
            { api.submitFeedback(request) },
            { data ->
                postEvent(PhotoIntent.UploadDone(data))
            },
            { apiResult ->
                errorAction()
                // A null errorMessage falls back to a fixed text.
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "反馈失败"))
            }
        )
    }

    /**
     * 上传文件
     */
    fun uploadFile(file: File, errorAction: () -> Unit = {}) {
        requestData(
            false,
            {
                // The file is wrapped here, not read; OkHttp streams its bytes when the request
                // body is written.
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // Sent as form field "file", carrying the file's own name.
                val multipart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                api.uploadFile(multipart)
            },
            {
                // A null response posts PhotoSelected(null), so observers receive no URL.
                // A failed upload posts no event; errorAction runs and a toast shows instead.
                postEvent(PhotoIntent.PhotoSelected(it?.url))
            },
            { apiResult -> errorAction(); setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "上传失败")) }
        )
    }

}
