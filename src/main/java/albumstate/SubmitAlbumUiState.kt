package albumstate

/**
 * Events of SubmitAlbumViewModel: one per submitted photo, with a null response when the upload
 * failed; the screen goes on with the next photo.
 */
sealed class SubmitAlbumUiState {
    data class Done(val response: Any?) : SubmitAlbumUiState()
}
