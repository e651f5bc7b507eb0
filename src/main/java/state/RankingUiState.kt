package state

import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.VTotalRunData

/**
 * Events of RankingViewModel. The view model posts them under the companion's names, the screen
 * tests the classes.
 */
sealed class RankingUiState {
    /** The ranking loaded so far, then the user's own results. */
    data class Ranking(val data: Pair<List<RankingData>, List<RankingData>>?) : RankingUiState()

    /** The user's own running volume, then the volume ranking loaded so far. */
    data class Volume(val data: Pair<List<VTotalRunData>, List<VTotalRunData>>?) : RankingUiState()

    companion object {
        fun RankingLoaded(data: Pair<List<RankingData>, List<RankingData>>?): RankingUiState = Ranking(data)

        fun RunLoaded(data: Pair<List<VTotalRunData>, List<VTotalRunData>>?): RankingUiState = Volume(data)
    }
}
