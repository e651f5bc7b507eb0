/*
 * Backs the message screens with four kinds of items: system notices, cer-two messages, user
 * action messages and tips. Every public method runs one MessageRepository call through the base
 * class's requestData. On success it posts an AppAction event. On failure it either shows a toast
 * or does nothing. Four lazily created lists cache the items; refresh methods clear and refill
 * them, and append methods add to the end. The summary loaders form a chain: loadNoticeSummary,
 * then loadCerTwoMessages("waiting"), then loadActionMessages("waiting"), then loadTips(0). Each
 * step starts the next on both success and failure, so one call yields up to four summary events
 * in that order.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import app.action2.AppAction
import app.datastore.reader.UiState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.UpdateUserCertTwoStatusRequest
import com.alvilio.horse.rungroup.bean.response.SystemNoticeData
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageData
import com.alvilio.horse.rungroup.bean.response.UserTipsData
import message.api.MessageRepository

/**
 * Events are typed by AppAction, so every result reaches observers as one of its subtypes rather
 * than through separate observable fields.
 */
class MessageViewModel : BaseViewModel<AppAction>() {

    /**
     * The repository is built only on first use, on the first request made through the api getter.
     */
    private val apiLazy = lazy {
        MessageRepository()
    }

    /**
     * Each cache list is created once and never reassigned, so every list event posts the same
     * mutable instance, which later refreshes and appends keep changing.
     */
    private val systemNoticeList = lazy {
        arrayListOf<SystemNoticeData>()
    }

    private val cerTwoMessageList = lazy {
        arrayListOf<UserCerTwoMessageData>()
    }

    private val actionMessageList = lazy {
        arrayListOf<UserActionsMessageData>()
    }

    private val tipList = lazy {
        arrayListOf<UserTipsData>()
    }

    /**
     * These getters hide the lazy wrappers so the methods below can use the lists directly.
     */
    private val api: MessageRepository
        get() = apiLazy.value

    private val systemNotices: ArrayList<SystemNoticeData>
        get() = systemNoticeList.value

    private val actionMessages: ArrayList<UserActionsMessageData>
        get() = actionMessageList.value

    private val cerTwoMessages: ArrayList<UserCerTwoMessageData>
        get() = cerTwoMessageList.value

    private val tips: ArrayList<UserTipsData>
        get() = tipList.value


    /**
     * Runs with no loading indicator and with both callbacks empty, so observers are never told
     * whether marking the notice as read worked.
     */
    fun markSystemNoticeRead(id: Int?) {
        requestData(
            showLoading = false,
            request = { api.markNoticeRead(id) },
            successCallback = { },
            failCallback = { }
        )
    }

    fun markTipRead(id: Int?) {
        requestData(
            showLoading = false,
            request = { api.markTipRead(id) },
            successCallback = { },
            failCallback = { }
        )
    }

    /**
     * Uses the same UpdateUserCertTwoStatusRequest type as updateCerTwoStatus, but sends it to the
     * action-status endpoint. A failure shows the server's errorMessage, or fixed fallback text
     * when that is null.
     */
    fun updateActionStatus(id: Int?, status: String?) {
        requestData(
            showLoading = true,
            request = {
                UpdateUserCertTwoStatusRequest(id, status).run {
                    api.updateUserActionStatus(this)
                }
            },
            successCallback = {
                postEvent(AppAction.UpdateUserActionStatusAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

    /**
     * Differs from updateActionStatus only in the endpoint called and the event posted.
     */
    fun updateCerTwoStatus(id: Int?, status: String?) {
        requestData(
            showLoading = true,
            request = {
                UpdateUserCertTwoStatusRequest(id, status).run {
                    api.updateCertTwoStatus(this)
                }
            },
            successCallback = {
                postEvent(AppAction.UpdateUserCertTwoStatusAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

    /**
     * The cached actionMessages list is not changed here; only the response is forwarded in
     * DelUserAction.
     */
    fun deleteActionMessage(id: Int?) {
        requestData(
            showLoading = true,
            request = { api.deleteUserAction(id) },
            successCallback = {
                postEvent(AppAction.DelUserAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            }
        )
    }

    /**
     * The cached cerTwoMessages list is left as it is; the result goes out in
     * DelCertTwoStatusAction.
     */
    fun deleteCerTwoMessage(id: Int?) {
        requestData(
            showLoading = true,
            request = { api.deleteUserCertTwo(id) },
            successCallback = {
                postEvent(AppAction.DelCertTwoStatusAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            }
        )
    }

    /**
     * The tips cache is not touched; only DelUserTipsAction carries the result.
     */
    fun deleteTip(id: Int?) {
        requestData(
            showLoading = true,
            request = { api.deleteUserTips(id) },
            successCallback = {
                postEvent(AppAction.DelUserTipsAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            }
        )
    }

    /**
     * Deleting a notice does not remove it from systemNotices, so markSystemNoticesRead can still
     * include its id later.
     */
    fun deleteSystemNotice(id: Int?) {
        requestData(
            showLoading = true,
            request = { api.deleteUserNotice(id) },
            successCallback = {
                postEvent(AppAction.DeleteSystemNoticeAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            }
        )
    }

    /**
     * Appends the next batch to the existing notices without clearing them and passes no page
     * argument. The event always carries the whole accumulated list.
     */
    fun loadSystemNotices() {
        requestData(
            showLoading = false,
            request = { api.loadMoreSystemNotices() },
            successCallback = { notices ->
                systemNotices.addAll(notices)
                postEvent(AppAction.SystemNoticeDetailAction(systemNotices))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    /**
     * The list is cleared only inside the success callback, so a failed refresh keeps the old
     * contents and posts nothing.
     */
    fun refreshSystemNotices() {
        requestData(
            showLoading = false,
            request = { api.getSystemNotices() },
            successCallback = { notices ->
                systemNotices.clear()
                systemNotices.addAll(notices)
                postEvent(AppAction.SystemNoticeDetailAction(systemNotices))
            },
            failCallback = { }
        )
    }

    /**
     * Builds a (total, first item) pair. For example, total 5 with data [a, b] gives (5, a). Null
     * or empty data gives a null first item, and a null summary gives (0, null). Both branches
     * then continue the chain with the "waiting" cer-two messages.
     */
    fun loadNoticeSummary() {
        requestData(
            showLoading = false,
            request = { api.getLatestSystemNotice() },
            successCallback = { summary ->
                val firstNotice = summary?.data?.takeIf { it.isNotEmpty() }?.first()
                val count = summary?.total ?: 0
                postEvent(AppAction.UnreadSystemNoticeAndDetailAction(count to firstNotice))
                loadCerTwoMessages("waiting")
            },
            failCallback = { loadCerTwoMessages("waiting") }
        )
    }

    /**
     * Fetches from the same endpoint as refreshActionMessages but only posts the summary pair. It
     * then ends the chain with loadTips(0) whether or not the fetch succeeded.
     */
    fun loadActionMessages(status: String?) {
        requestData(
            showLoading = false,
            request = { api.getUserActions(status) },
            successCallback = { messages ->
                val firstMessage = messages?.data?.takeIf { it.isNotEmpty() }?.first()
                val count = messages?.total ?: 0
                postEvent(AppAction.UserActionsAction(count to firstMessage))
                loadTips(0)
            },
            failCallback = { loadTips(0) }
        )
    }

    /**
     * Null data becomes an empty list, so a successful response without data empties the cache and
     * posts it empty.
     */
    fun refreshActionMessages(status: String?) {
        requestData(
            showLoading = false,
            request = { api.getUserActions(status) },
            successCallback = { messages ->
                actionMessages.clear()
                actionMessages.addAll(messages?.data ?: emptyList())
                postEvent(AppAction.UserActionsListAction(actionMessages))
            },
            failCallback = { }
        )
    }

    /**
     * This is the middle link of the summary chain: it always goes on to the "waiting" action
     * messages.
     */
    fun loadCerTwoMessages(status: String?) {
        requestData(
            showLoading = false,
            request = { api.getUserCertTwoMessages(status) },
            successCallback = { messages ->
                val firstMessage = messages?.data?.takeIf { it.isNotEmpty() }?.first()
                val count = messages?.total ?: 0
                postEvent(AppAction.UserCertTwoAction(count to firstMessage))
                loadActionMessages("waiting")
            },
            failCallback = { loadActionMessages("waiting") }
        )
    }

    /**
     * Passes a null status, unlike the "waiting" status used by the summary chain.
     */
    fun refreshCerTwoMessages() {
        requestData(
            showLoading = false,
            request = { api.getUserCertTwoMessages(null) },
            successCallback = { messages ->
                cerTwoMessages.clear()
                cerTwoMessages.addAll(messages?.data ?: emptyList())
                postEvent(AppAction.UserCertTwoListAction(cerTwoMessages))
            },
            failCallback = { }
        )
    }

    /**
     * This is the last link in the chain. A failure here is silent, and no further request
     * follows.
     */
    fun loadTips(isRead: Int?) {
        requestData(
            showLoading = false,
            request = { api.getUserTips(isRead) },
            successCallback = { tipsData ->
                val firstTip = tipsData?.data?.takeIf { it.isNotEmpty() }?.first()
                val count = tipsData?.total ?: 0
                postEvent(AppAction.UserTipsActions(count to firstTip))
            },
            failCallback = { }
        )
    }

    /**
     * Same request as loadTips, but the full list replaces the tips cache instead of producing a
     * summary pair.
     */
    fun refreshTips(isRead: Int?) {
        requestData(
            showLoading = false,
            request = { api.getUserTips(isRead) },
            successCallback = { tipsData ->
                tips.clear()
                tips.addAll(tipsData?.data ?: emptyList())
                postEvent(AppAction.UserTipsDataListAction(tips))
            },
            failCallback = { }
        )
    }

    /**
     * Adds to whatever refreshActionMessages last loaded, so calling this before any refresh
     * starts the list from the appended batch alone.
     */
    fun appendActionMessages(status: String?) {
        requestData(
            showLoading = false,
            request = { api.loadMoreUserActions(status) },
            successCallback = { moreMessages ->
                actionMessages.addAll(moreMessages)
                postEvent(AppAction.UserActionsListAction(actionMessages))
            },
            failCallback = { }
        )
    }

    /**
     * Uses a null status, matching refreshCerTwoMessages, so appended pages come from the same
     * query.
     */
    fun appendCerTwoMessages() {
        requestData(
            showLoading = false,
            request = { api.loadMoreUserCertTwo(null) },
            successCallback = { moreMessages ->
                cerTwoMessages.addAll(moreMessages)
                postEvent(AppAction.UserCertTwoListAction(cerTwoMessages))
            },
            failCallback = { }
        )
    }

    /**
     * The isRead filter should match the one used by the last refreshTips call, or the cache will
     * mix both filters.
     */
    fun appendTips(isRead: Int?) {
        requestData(
            showLoading = false,
            request = { api.loadMoreUserTips(isRead) },
            successCallback = { moreTips ->
                tips.addAll(moreTips)
                postEvent(AppAction.UserTipsDataListAction(tips))
            },
            failCallback = { }
        )
    }

    /**
     * Ids are gathered from the cached notices when the request runs, so only notices already
     * loaded are marked. A null id is sent as 0, so [3, null, 7] becomes [3, 0, 7]. An empty cache
     * sends an empty id list.
     */
    fun markSystemNoticesRead() {
        requestData(
            showLoading = false,
            request = {
                val ids = arrayListOf<Int>().apply {
                    systemNotices.forEach { add(it.id ?: 0) }
                }
                api.markNoticesRead(ids)
            },
            successCallback = {
                postEvent(AppAction.OneClickReadSystemNoticeAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

    /**
     * Collects ids the same way from the tips cache. It posts the same
     * OneClickReadSystemNoticeAction as the notice variant, so observers cannot tell the two apart
     * by event type.
     */
    fun markTipsRead() {
        requestData(
            showLoading = false,
            request = {
                val ids = arrayListOf<Int>().apply {
                    tips.forEach { add(it.id ?: 0) }
                }
                api.markTipsRead(ids)
            },
            successCallback = {
                postEvent(AppAction.OneClickReadSystemNoticeAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }

}
