package photosstate

import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData

/**
 * Events of SportsPhotosItemViewModel.
 */
sealed class SportsPhotosUiState {
    /** Every image loaded so far; empty when the first load failed. */
    data class Loaded(val images: List<RunGroupImagesData>?) : SportsPhotosUiState()

    /** The chosen images were deleted. */
    data class Done(val response: Any?) : SportsPhotosUiState()
}
