package viewstate

import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * Events of PointPKGameDetailsViewModel.
 */
sealed class PkGameViewState {
    /** The PK groups with status "done", and whether the PK exists at all. */
    data class PkGroups(val data: Pair<List<GarmeTraGroupData>, Boolean>?) : PkGameViewState()

    /** The users of one group; empty when the request failed. */
    data class PkUsers(val data: List<GarmeTraUserData>?) : PkGameViewState()

    data class Registered(val data: Any?) : PkGameViewState()

    data class Unregistered(val data: Any?) : PkGameViewState()

    /** Whether the current user has signed up. */
    data class HasPkUsers(val data: Boolean?) : PkGameViewState()

    data class ActivityCancelled(val data: Any?) : PkGameViewState()

    /** The current user's run groups; empty when the request failed. */
    data class RunGroupUsers(val data: List<RunGroupUserData>?) : PkGameViewState()
}
