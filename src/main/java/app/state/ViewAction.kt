package app.state

import com.alvilio.horse.baselibrary.bean.GoodsSKUData
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.GameGoodsData

/**
 * Sealed, so exhaustive when expressions must change with each new subclass; every payload is
 * nullable, so handlers must cope with null.
 */
sealed class ViewAction {
    data class EventRegistrationAction(val response: Int?) : ViewAction()

    data class GameGoodsAction(val response: List<GameGoodsData>?) : ViewAction()

    data class GameGoodsSKUAction(val response: List<GoodsSKUData>?) : ViewAction()

    data class AddOrderAction(val response: Int?) : ViewAction()

    data class PayOrderAction(val response: String?) : ViewAction()

    data class AddressAction(val response: Pair<List<AddressData>, List<AddressData>>?) : ViewAction()
}
