package state

import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Events of RunGroupViewModel.
 */
sealed class RunGroupState {
    /** The banners; empty when the request failed. */
    data class Banners(val data: List<BannerData>?) : RunGroupState()

    /** Every run group loaded so far. */
    data class Groups(val data: List<RunGroupData>?) : RunGroupState()
}
