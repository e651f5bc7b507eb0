package state

import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Events of RunGroupViewModel. The view model posts them under the companion's names, the screen
 * tests the classes.
 */
sealed class RunGroupState {
    /** The banners; empty when the request failed. */
    data class BannerLoaded(val data: List<BannerData>?) : RunGroupState()

    /** Every run group loaded so far. */
    data class GroupsLoaded(val data: List<RunGroupData>?) : RunGroupState()

    companion object {
        fun Banners(data: List<BannerData>?): RunGroupState = BannerLoaded(data)

        fun Groups(data: List<RunGroupData>?): RunGroupState = GroupsLoaded(data)
    }
}
