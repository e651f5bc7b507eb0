package data

/**
 * Events of FeedbackViewModel: one per uploaded photo, then one when the feedback was sent.
 */
sealed class PhotoIntent {
    /** The uploaded photo's url, null when the upload failed. */
    data class PhotoSelected(val photoUrl: String?) : PhotoIntent()

    data class UploadDone(val response: Any?) : PhotoIntent()
}
