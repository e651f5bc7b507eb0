/*
 * Sealed set of order results, each carrying a nullable payload (fetched orders, an update result
 * string, customer phones or express items), so a `when` over OrderAction can handle every case.
 */
package app.order.action

import com.alvilio.horse.baselibrary.bean.ExpressResponseItem
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneData
import com.alvilio.horse.rungroup.bean.response.OrderData

sealed class OrderAction {
    data class MyOrderDataAction(val orderDataListValue: List<OrderData>?) : OrderAction()
    data class UpdateOrderAction(val updateResultValue: String?) : OrderAction()
    data class CustomerPhoneAction(val customerPhonesValue: List<CustomerPhoneData>?) : OrderAction()
    data class OrderExpressAction(val expressItemsValue: List<ExpressResponseItem>?) : OrderAction()
}
