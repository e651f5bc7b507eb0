package uistate

import com.alvilio.horse.rungroup.bean.response.LikeUserData

/**
 * Events of LikeListViewModel.
 */
sealed class LikeUiState {
    /** Every user loaded so far. */
    data class ListLoaded(val list: List<LikeUserData>?) : LikeUiState()
}
