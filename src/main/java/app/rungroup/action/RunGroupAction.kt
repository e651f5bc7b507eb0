package app.rungroup.action

import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityData
import com.alvilio.horse.rungroup.bean.response.RunGroupSetData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * Events of a run group's activity list (RunGroupActivityItemViewModel) and of the run share screen.
 * The list actions carry every item loaded so far, not only the last page.
 */
sealed class RunGroupAction {
    data class RunGroupActivityAction(val response: List<RunGroupActivityData>?) : RunGroupAction()

    data class GarmeTraGroupDataAction(val response: List<GarmeTraGroupData>?) : RunGroupAction()

    data class GarmeTraDataAction(val response: List<GarmeTraData>?) : RunGroupAction()

    /** The current user's memberships of the run group; empty when the request failed. */
    data class IsJoinThisRunGroupAction(val response: List<RunGroupUserData>?) : RunGroupAction()

    data class DelGroupActivityAction(val response: Any?) : RunGroupAction()

    /** The share text setting; its value is the text shown on the share card. */
    data class ShareTextAction(val response: RunGroupSetData) : RunGroupAction()
}
