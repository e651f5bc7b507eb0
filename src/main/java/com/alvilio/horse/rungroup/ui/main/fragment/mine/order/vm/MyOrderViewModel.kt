/*
 * Fetches, pages and changes the user's orders through a lazily created OrderRepository, and
 * reports results to the view as OrderAction events via postEvent, or as toast load states on
 * failure. Each public method passes a request lambda plus success and failure callbacks to the
 * base class's requestData or requestDataFlatMap. The orders list is shared: loadOrdersByStatus
 * replaces its contents and loadMoreOrders appends to them, so a status load should come before
 * paging.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order.vm

import app.order.action.OrderAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameStatusRequest
import com.alvilio.horse.rungroup.bean.response.OrderData
import app.datastore.reader.UiState
import app.order.OrderRepository

class MyOrderViewModel : BaseViewModel<OrderAction>() {

    /**
     * Holds every order loaded so far; only loadOrdersByStatus clears it.
     */
    private val orders: ArrayList<OrderData> by lazy { ArrayList() }

    private val repository: OrderRepository by lazy { OrderRepository() }

    /**
     * On failure the same action is posted with null, so the view always gets an answer.
     */
    fun loadExpressInfo(expressCode: String?, expressNo: String?) {
        requestData(
            false,
            { repository.trackExpress(expressCode, expressNo) },
            { response -> postEvent(OrderAction.OrderExpressAction(response)) },
            { postEvent(OrderAction.OrderExpressAction(null)) }
        )
    }

    fun loadOrdersByStatus(status: String?) {
        requestData(
            showLoading = false,
            request = { repository.getOrders(status) },
            successCallback = { result ->
                orders.clear()
                orders.addAll(result)
                postEvent(OrderAction.MyOrderDataAction(orders))
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "获取失败"))
            }
        )
    }

    fun changeOrderStatus(id: Int?, status: String?) {
        requestData(
            showLoading = true,
            request = { repository.updateOrderStatus(id, status) },
            successCallback = {
                postEvent(OrderAction.UpdateOrderAction(status))
            },
            failCallback = { result ->
                val defaultMsg = when (status) {
                    "-1" -> "取消支付失败"
                    "2" -> "确认收货失败"
                    else -> "操作失败"
                }
                setLoadState(UiState.ShowToast(result.errorMessage ?: defaultMsg))
            }
        )
    }

    /**
     * Chains two calls: the order status update, then resetting the user's game status for gameId
     * to "normal"; success is posted only after both.
     */
    fun updateOrderStatus(id: Int?, status: String?, gameId: Int?) {
        requestDataFlatMap(
            showLoading = true,
            request = {
                repository.updateOrderStatus(id, status)
            },
            flatMap = {
                repository.updateUserGameStatus(UpdateUserGameStatusRequest(gameId, "normal"))
            },
            successCallback = {
                postEvent(OrderAction.UpdateOrderAction(status))
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "取消支付失败"))
            }
        )
    }

    fun loadCustomerPhones() {
        requestData(
            showLoading = false,
            request = { repository.getCustomerPhones() },
            successCallback = { result ->
                postEvent(OrderAction.CustomerPhoneAction(result))
            },
            failCallback = {
                postEvent(OrderAction.CustomerPhoneAction(null))
            }
        )
    }

    fun loadMoreOrders(status: String?) {
        requestData(
            showLoading = false,
            request = { repository.loadMoreOrders(status) },
            successCallback = { result ->
                orders.addAll(result)
                postEvent(OrderAction.MyOrderDataAction(orders))
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "获取失败"))
            }
        )
    }
}
