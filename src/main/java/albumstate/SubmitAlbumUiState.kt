package albumstate

/**
 * Events of SubmitAlbumViewModel: one per submitted photo, with a null response when the upload
 * or the submit failed; the screen then stops and sends no more photos.
 */
sealed class SubmitAlbumUiState {
    data class Done(val response: Any?) : SubmitAlbumUiState()
}
