/*
 * Wraps the results of user message, tip and system notice operations as subtypes of one sealed
 * class, so a when over them can be exhaustive. Fetch results carry a nullable Int-and-item pair
 * or a nullable list, while update, delete and read-all results carry an untyped Any? payload.
 */
package app.action2

import com.alvilio.horse.rungroup.bean.response.SystemNoticeData
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageData
import com.alvilio.horse.rungroup.bean.response.UserTipsData

sealed class AppAction {
    /**
     * Both the Pair and its item are nullable, so consumers must handle a missing pair and a pair
     * whose item is null.
     */
    data class UserCertTwoAction(val response: Pair<Int, UserCerTwoMessageData?>?) : AppAction()
    data class UserCertTwoListAction(val response: List<UserCerTwoMessageData>?) : AppAction()

    data class UserActionsAction(val response: Pair<Int, UserActionsMessageData?>?) : AppAction()
    data class UserActionsListAction(val response: List<UserActionsMessageData>?) : AppAction()

    data class UserTipsActions(val response: Pair<Int, UserTipsData?>?) : AppAction()

    data class UnreadSystemNoticeAndDetailAction(val response: Pair<Int, SystemNoticeData?>?) : AppAction()
    data class SystemNoticeDetailAction(val response: List<SystemNoticeData>?) : AppAction()
    data class UserTipsDataListAction(val response: List<UserTipsData>?) : AppAction()

    /**
     * With an Any? payload, consumers can only check for null or cast.
     */
    data class DeleteSystemNoticeAction(val response: Any?) : AppAction()

    data class UpdateUserCertTwoStatusAction(val response: Any?) : AppAction()

    data class UpdateUserActionStatusAction(val response: Any?) : AppAction()

    data class DelCertTwoStatusAction(val response: Any?) : AppAction()
    data class DelUserAction(val response: Any?) : AppAction()
    data class DelUserTipsAction(val response: Any?) : AppAction()

    data class OneClickReadSystemNoticeAction(val response: Any?) : AppAction()
}
