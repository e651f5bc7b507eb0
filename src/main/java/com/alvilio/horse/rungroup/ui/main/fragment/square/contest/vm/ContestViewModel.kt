/*
 * Loads contest lists from ContestRepository and publishes them to observers as
 * GameAction.Response events. Both load methods feed one shared gameList: loadContests replaces
 * its contents with a fresh result, and loadMoreContests appends the next result to it. Each
 * success posts the whole accumulated list, not just the new items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.contest.vm

import app.game.GameAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.GameData
import repository.ContestRepository
import app.datastore.reader.UiState

class ContestViewModel : BaseViewModel<GameAction>() {

    private val repository by lazy { ContestRepository() }
    /**
     * The same list instance is posted in every Response, so any observer holding an earlier event
     * sees it change when a later load clears or extends it.
     */
    private val gameList by lazy { arrayListOf<GameData>() }
    /**
     * Clears then refills gameList only on success; a failed request keeps the previous contents
     * and posts no event.
     */
    fun loadContests(eventType: String? = null, eventStatus: String? = null) {
        requestData(
            showLoading = false,
            request = {
                repository.fetchContests(eventType, eventStatus)
            },
            successCallback = { data ->
                gameList.clear()
                gameList.addAll(data)
                postEvent(GameAction.Response(gameList))
            },
            // Failures of this request are ignored
            failCallback = {
            })
    }

    /**
     * Appends to whatever gameList already holds, so it relies on an earlier loadContests to have
     * set the first page; on failure it shows a toast with the server message, or the fixed
     * fallback text when that message is null.
     */
    fun loadMoreContests(eventType: String? = null, eventStatus: String? = null) {
        requestData(
            showLoading = false,
            request = {
                repository.fetchMoreContests(eventType, eventStatus)
            },
            successCallback = { data ->
                gameList.addAll(data)
                postEvent(GameAction.Response(gameList))
            },
            failCallback = { errorResult ->
                setLoadState(UiState.ShowToast(errorResult.errorMessage ?: "获取失败"))
            })
    }
}
