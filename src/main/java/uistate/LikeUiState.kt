package uistate

import com.alvilio.horse.rungroup.bean.response.LikeUserData

/**
 * Events of LikeListViewModel. The view model posts a loaded list as ListLoaded, the screen tests
 * Success.
 */
sealed class LikeUiState {
    /** Every user loaded so far. */
    data class Success(val list: List<LikeUserData>?) : LikeUiState()

    companion object {
        fun ListLoaded(list: List<LikeUserData>?): LikeUiState = Success(list)
    }
}
