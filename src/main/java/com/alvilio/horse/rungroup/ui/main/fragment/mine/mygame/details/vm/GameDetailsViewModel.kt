/*
 * Uploads an optional image file and then updates the user's game record with the resulting URL,
 * chaining the two calls through requestDataFlatMap. The UploadFileData from the first step feeds
 * the second step, whose result is posted as GameDetailsState.Success, and any failure becomes a
 * toast that falls back to 操作失败 when there is no error message.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.details.vm

import app.datastore.reader.UiState
import app.usergrade.UserGradeRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameRequest
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import state.GameDetailsState
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GameDetailsViewModel : BaseViewModel<GameDetailsState>() {

    private val service by lazy { UserGradeRepository() }

    fun uploadAndUpdateGame(file: File?, userGradeData: UserGradeData) {
        requestDataFlatMap(
            true,
            {
                // When there is no file, or the upload returns null, an empty UploadFileData is
                // passed on, so the update still runs with whatever url that object holds.
                if (null == file) {
                    UploadFileData()
                } else {
                    // 构造 Part
                    val part = MultipartBody.Part.createFormData(
                        "file", file.name,
                        file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    service.uploadFile(part) ?: UploadFileData()
                }
            },
            { uploadFileData ->
                service.updateUserGame(UpdateUserGameRequest(
                    id = userGradeData.id,
                    status = userGradeData.status,
                    mileage = userGradeData.km,
                    spendtime = userGradeData.spend_time,
                    image = uploadFileData.url,
                    judge_status = userGradeData.judge_status,
                    name = userGradeData.name))
            },
            { postEvent(GameDetailsState.Success(it)) },
            { setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败")) }
        )
    }
}
