/*
 * Represents outcomes of run-group operations as a sealed hierarchy, each variant wrapping a
 * nullable response, so a when over RunGroupAction can be exhaustive. Variants holding lists carry
 * typed data; the rest carry an untyped Any?.
 */
package rungroup.action

import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData

sealed class RunGroupAction {
    data class JoinRunGroupAction(val response: List<RunGroupUserData>?) :
        RunGroupAction() {
        /**
         * Getter that returns response as is, so it is null whenever response is.
         */
        val runGroupUsersValue get() = response
    }

    data class ExitRunGroupUserAction(val response: Any?) : RunGroupAction()

    data class DelRunGroupUserAction(val response: Any?) : RunGroupAction()


    data class GarmeTraUserByUserIdAction(val response: List<GarmeTraUserData>?) :
        RunGroupAction()

    data class AddGroupActionsAction(val response: List<UserActionsMessageData>?) :
        RunGroupAction() {
        /**
         * Same pass-through as above: null when response is null.
         */
        val userActionsValue get() = response
    }

    data class DelUserAction(val response: Any?) :
        RunGroupAction()

    data class UpdateUserActionStatus(val response: Any?) :
        RunGroupAction()

    data class AddGarmeTraUserAction(val response: Any?) : RunGroupAction()
}
