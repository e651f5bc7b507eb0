/*
 * Wraps repository calls for event sign-up, address loading, goods and SKU lookup, and payment in
 * the base class request helpers. Each call reports success by posting a ViewAction and failure by
 * showing a toast, with a fixed fallback text when the error carries no message. The one shared
 * state is the lazily created repository.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign.vm

import app.state.ViewAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.rungroup.bean.request.AddOrderRequest
import rungroup.repository.RunGroupRepository
import app.datastore.reader.UiState

/**
 * 赛事报名相关
 */
class SignCompetitionViewModel : BaseViewModel<ViewAction>() {

    /**
     * Built on first use and reused by every request in this ViewModel.
     */
    private val repository by lazy { RunGroupRepository() }

    /**
     * 赛事报名表单
     */
    fun registerEvent(request: EventRegistrationRequest) {
        requestData(showLoading = true,
            request = { repository.registerEvent(request) },
            successCallback = {
                postEvent(ViewAction.EventRegistrationAction(it))
            },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "报名失败"))
            }
        )
    }

    /**
     * 获取两组地址列表并合并结果
     */
    fun loadAddresses() {
        // One list is fetched with argument 1 and one without; they are paired in that order and
        // posted as a single AddressAction. Failures are dropped without a toast.
        requestDataZip(
            showLoading = false,
            request = { repository.getAddressList(1) },
            request1 = { repository.getAddressList() },
            zipMap = { list1, list2 -> list1 to list2 },
            successCallback = { postEvent(ViewAction.AddressAction(it)) },
            failCallback = {}
        )
    }

    //获取可选物品列表
    fun loadGameGoods(gameId: Int?) {
        // Runs without a loading indicator, unlike the SKU and payment calls.
        requestData(false, { repository.getGameGoods(gameId) }, successCallback = {
            postEvent(ViewAction.GameGoodsAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })
    }

    //获取可选物品下属的sku列表
    fun loadGoodsSkus(goodsId: Int?) {
        requestData(true, { repository.getGoodsSkus(goodsId) }, successCallback = {
            postEvent(ViewAction.GameGoodsSKUAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })
    }

    //支付订单
    fun payOrder(type: String, orderId: Int?) {
        requestData(true, { repository.getPayInfo(type, orderId) }, successCallback = {
            postEvent(ViewAction.PayOrderAction(it))
        }, failCallback ={
            setLoadState(UiState.ShowToast(it.errorMessage ?: "支付失败"))
        })
    }

    //先报名，再用报名返回的id提交订单
    fun submitSignUpOrder(request: EventRegistrationRequest?, addOrderRequest: AddOrderRequest) {
        // Registration and ordering run as one chain under a single loading state and failure
        // toast. Only the order result is posted.
        requestDataFlatMap(
            true,
            { repository.registerEvent(request) },
            { gameId ->
                addOrderRequest.gameUserId = gameId
                // Writes the registration result into the caller's addOrderRequest in place before
                // sending it.
                repository.addOrder(addOrderRequest)
            },
            successCallback = { postEvent(ViewAction.AddOrderAction(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "报名失败")) }
        )
    }
}
