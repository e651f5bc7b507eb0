package viewstate

import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * Events of PointPKGameDetailsViewModel. The view model posts them under the names of the companion's
 * functions, the screen tests the classes.
 */
sealed class PkGameViewState {
    /** The PK groups with status "done", and whether the PK exists at all. */
    data class GroupList(val data: Pair<List<GarmeTraGroupData>, Boolean>?) : PkGameViewState()

    data class UserList(val data: List<GarmeTraUserData>?) : PkGameViewState()

    data class AddUserSuccess(val data: Any?) : PkGameViewState()

    data class CancelUserSuccess(val data: Any?) : PkGameViewState()

    /** Whether the current user has signed up. */
    data class CheckUser(val data: Boolean?) : PkGameViewState()

    data class UpdateStatusSuccess(val data: Any?) : PkGameViewState()

    data class MyRunGroups(val data: List<RunGroupUserData>?) : PkGameViewState()

    companion object {
        fun PkGroups(data: Pair<List<GarmeTraGroupData>, Boolean>?): PkGameViewState = GroupList(data)

        fun PkUsers(data: List<GarmeTraUserData>?): PkGameViewState = UserList(data)

        fun Registered(data: Any?): PkGameViewState = AddUserSuccess(data)

        fun Unregistered(data: Any?): PkGameViewState = CancelUserSuccess(data)

        fun HasPkUsers(data: Boolean?): PkGameViewState = CheckUser(data)

        fun ActivityCancelled(data: Any?): PkGameViewState = UpdateStatusSuccess(data)

        fun RunGroupUsers(data: List<RunGroupUserData>?): PkGameViewState = MyRunGroups(data)
    }
}
