package photosstate

import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData

/**
 * Events of SportsPhotosItemViewModel. The view model posts a deletion as Done, the screen tests
 * Deleted.
 */
sealed class SportsPhotosUiState {
    /** Every image loaded so far; empty when the first load failed. */
    data class Loaded(val images: List<RunGroupImagesData>?) : SportsPhotosUiState()

    data class Deleted(val response: Any?) : SportsPhotosUiState()

    companion object {
        fun Done(response: Any?): SportsPhotosUiState = Deleted(response)
    }
}
