/*
 * A closed set of result events, each carrying a nullable list of response records, so a receiver
 * can branch over every case with an exhaustive when.
 */
package app.action

import com.alvilio.horse.rungroup.bean.response.CustomerPhoneData
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.ProtocolData

sealed class CustomerAction {

    /**
     * Every case allows a null items list, so receivers must handle null apart from an empty list.
     */
    data class CustomerQuestionAction(val items: List<CustomerQuestionData>?) : CustomerAction()
    data class ProtocolAction(val items: List<ProtocolData>?) : CustomerAction()
    data class CustomerPhoneAction(val items: List<CustomerPhoneData>?) : CustomerAction()
    data class EventRegistrationAction(val items: List<GameUserData>?) : CustomerAction()

}
