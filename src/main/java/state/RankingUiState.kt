package state

import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.VTotalRunData

/**
 * Events of RankingViewModel.
 */
sealed class RankingUiState {
    /** The ranking loaded so far, then the user's own results. */
    data class RankingLoaded(val data: Pair<List<RankingData>, List<RankingData>>?) : RankingUiState()

    /** The user's own running volume, then the volume ranking loaded so far. */
    data class RunLoaded(val data: Pair<List<VTotalRunData>, List<VTotalRunData>>?) : RankingUiState()
}
