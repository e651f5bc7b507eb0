/*
 * Wraps RunGroupApi, fetched from ServiceLocator on each call, to list customer phones and the
 * current user's orders, track an express parcel, and update order or game status. Order listing
 * is paged through the shared page field: getOrders resets it to 1 and each loadMoreOrders call
 * advances it. Load-more calls therefore belong after a getOrders call for the same status.
 */
package app.order

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import app.util.CallerLogger
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.baselibrary.bean.ExpressResponse
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameStatusRequest
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneData
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneResponse
import com.alvilio.horse.rungroup.bean.response.OrderData
import com.alvilio.horse.rungroup.bean.response.OrderResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class OrderRepository {
    /**
     * Holds the page last requested; loadMoreOrders steps it back when a page yields nothing.
     */
    private var page = 1

    suspend fun getCustomerPhones(): List<CustomerPhoneData>? {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        val basicListBean = BasicListBean(1, 1)
        // A null data() result makes this method return null, not an empty list.
        val customerPhoneResponse =
            runGroupApi.listCustomerPhones(basicListBean).data() as CustomerPhoneResponse?
        return customerPhoneResponse?.data
    }

    suspend fun getOrders(status: String?): List<OrderData> {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        var orderResponse: OrderResponse? = null
        page = 1
        // A non-null status adds an order.status filter and null omits it. Both bodies ask for 10
        // rows of the current user's orders by orderCreateTime descending, starting
        // {"page":1,"rows":10,...}.
        val json = status?.let {
            """
                {"page":${page},"rows":10,"order.status":"${status}","order.user_id":${UserPrefs.userIdProvider()},"orderCreateTime":"desc"} 
                """.trimIndent()
        } ?: """
                 {"page":${page},"rows":10,"order.user_id":${UserPrefs.userIdProvider()},"orderCreateTime":"desc"}    
                """.trimIndent()
        CallerLogger.logLong("==========$json")
        // A null response becomes an empty list, so the caller cannot tell a failure from having
        // no orders.
        orderResponse =
            runGroupApi.listOrders(
                RequestBody.create("application/json".toMediaTypeOrNull(), json)
            ).data() as OrderResponse?
        return orderResponse?.data ?: emptyList()
    }

    suspend fun loadMoreOrders(status: String?): List<OrderData> {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        var orderResponse: OrderResponse? = null
        // The page is advanced before the body is built, so the first call after getOrders
        // requests page 2.
        ++page
        val json = status?.let {
            """
                {"page":${page},"rows":10,"order.status":"${status}","order.user_id":${UserPrefs.userIdProvider()},"orderCreateTime":"desc"} 
                """.trimIndent()
        } ?: """
                 {"page":${page},"rows":10,"order.user_id":${UserPrefs.userIdProvider()},"orderCreateTime":"desc"}    
                """.trimIndent()
        orderResponse =
            runGroupApi.listOrders(
                RequestBody.create("application/json".toMediaTypeOrNull(), json)
            ).data() as OrderResponse?
        val data = orderResponse?.data
        // For example, if page 2 returns null or an empty list, page goes back to 1, so the next
        // call asks for page 2 again.
        if (data == null) {
            --page // 加载失败，恢复页码
            return emptyList()
        }
        if (data.isEmpty()) {
            --page // 没有更多数据，恢复页码
        }
        return data
    }


    suspend fun trackExpress(
        express_code: String?,
        express_no: String?
    ): ExpressResponse? {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        // Both arguments are passed through as given, nulls included, and the result is data()
        // cast to ExpressResponse.
        return runGroupApi.queryExpress(express_code, express_no).data() as ExpressResponse?
    }

    suspend fun updateOrderStatus(id: Int?, status: String?): Any? {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        return runGroupApi.updateOrderStatus(id, status).data()
    }

    suspend fun updateUserGameStatus(updateUserGame: UpdateUserGameStatusRequest): Any? {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        return runGroupApi.updateUserGameStatus(updateUserGame).data()
    }

}
