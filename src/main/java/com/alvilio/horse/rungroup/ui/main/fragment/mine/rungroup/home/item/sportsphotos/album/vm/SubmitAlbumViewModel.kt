/*
 * Uploads one image file as a multipart part, then submits the album image data with the URL the
 * upload returned. The submit runs only after the upload, inside the flatMap step. Both outcomes
 * end in a Done event. The repository is built on first use through a factory object passed to
 * lazy.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.album.vm

import app.upload.ImageRepository
import albumstate.SubmitAlbumUiState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.datastore.reader.UiState

class SubmitAlbumViewModel : BaseViewModel<SubmitAlbumUiState>() {

    /**
     * The repository is created once, on first access, by AlbumRepositoryFactory.
     */
    private val repository: ImageRepository by lazy(AlbumRepositoryFactory)

    // Uploads the file first, then submits the request with the uploaded file's URL as its image.
    fun uploadAndSubmit(file: File?, request: RunGroupImagesData) {
        // A null file only shows a toast. No request is made and no Done event is posted.
        if (file == null) {
            setLoadState(UiState.ShowToast("上传文件为空"))
            return
        }

        // If the upload result or its url is null, request.image is set to null and the submit
        // still goes ahead. Success posts Done with the submit result and failure posts
        // Done(null), so observers read null as failure.
        requestDataFlatMap(
            showLoading = false,
            request = {
                repository.uploadFile(
                    MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                )
            },
            flatMap = { uploadFile ->
                request.image = uploadFile?.url
                repository.submitImages(request)
            },
            successCallback = { postEvent(SubmitAlbumUiState.Done(it)) },
            failCallback = { postEvent(SubmitAlbumUiState.Done(null)) },
        )


    }

    /**
     * Implements Function0 so it can be passed to lazy as the initializer. Each invoke makes a new
     * ImageRepository.
     */
    object AlbumRepositoryFactory : Function0<ImageRepository> {
        override fun invoke() = ImageRepository()
    }

}
