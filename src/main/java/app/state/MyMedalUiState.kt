package app.state

import com.alvilio.horse.rungroup.bean.response.MedalData
import com.alvilio.horse.rungroup.bean.response.UserMedalData

/**
 * Events of MyMedalViewModel.
 */
sealed class MyMedalUiState {
    /** Every medal, then the user's own. */
    data class MyMedalLoaded(val response: Pair<List<MedalData>, List<UserMedalData>>?) : MyMedalUiState()
}
