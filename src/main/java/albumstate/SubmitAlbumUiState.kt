package albumstate

/**
 * Events of SubmitAlbumViewModel: one per submitted photo. The view model posts it as Done, with a
 * null response when the upload failed; the screen tests UploadSuccess and goes on with the next photo.
 */
sealed class SubmitAlbumUiState {
    data class UploadSuccess(val response: Any?) : SubmitAlbumUiState()

    companion object {
        fun Done(response: Any?): SubmitAlbumUiState = UploadSuccess(response)
    }
}
