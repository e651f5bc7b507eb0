/*
 * Defines a closed set of view events, each a data class carrying one nullable result value, so a
 * when over ViewAction can cover every case without an else branch.
 */
package app.state

import com.alvilio.horse.baselibrary.bean.GoodsSKUData
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.GameGoodsData

sealed class ViewAction {
    data class EventRegistrationAction(val responseValue: Int?) : ViewAction()

    data class GameGoodsAction(val responseValue: List<GameGoodsData>?) : ViewAction()

    data class GameGoodsSKUAction(val responseValue: List<GoodsSKUData>?) : ViewAction()

    data class AddOrderAction(val responseValue: Int?) : ViewAction()

    data class PayOrderAction(val responseValue: String?) : ViewAction()

    /**
     * Carries two address lists together as one Pair, and the Pair itself may be null.
     */
    data class AddressAction(val responseValue: Pair<List<AddressData>, List<AddressData>>?) : ViewAction()
}
