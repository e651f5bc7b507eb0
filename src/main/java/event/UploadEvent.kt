package event

/**
 * Events of UploadRankAchViewModel: the achievement was uploaded and submitted.
 */
sealed class UploadEvent {
    data class Success(val response: Any?) : UploadEvent()
}
