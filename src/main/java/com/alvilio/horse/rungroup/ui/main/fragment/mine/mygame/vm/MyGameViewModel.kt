/*
 * Backs a screen listing the user's games in three groups, personal games, pk games and run-group
 * activities, each kept in its own list and fetched through a lazily created repository. Refresh
 * and page loads clear their list and refill it on success, while load-more calls append to the
 * same list, so an initial load should come first. Each result is posted as a GameAction carrying
 * the list object itself, not a copy, so receivers see later changes.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.vm

import action.GameAction
import app.datastore.reader.UiState
import app.rungroup.data.RunGroupRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData

class MyGameViewModel : BaseViewModel<GameAction>() {

    /**
     * Set by loadPkPage from the first pk cover, and null when the cover list is empty.
     */
    var pkCoverImage: String? = null
    var activityCoverImage: String? = null

    /**
     * Shared by refreshGames and loadMoreGames; it is only cleared or appended to, never replaced.
     */
    val gameUsers: ArrayList<GameUserData> by lazy { arrayListOf() }
    private val repository by lazy { RunGroupRepository() }
    val pkUsers: ArrayList<GarmeTraUserData> by lazy { arrayListOf() }
    val activityUsers:ArrayList <RunGroupActivityUserData> by lazy { arrayListOf() }


    /**
     * Posts a GameSetDataAction on data, on an empty result and on failure; with data, the passed
     * object is changed in place, taking the first set's name, so sets [A, B] give setName A.
     */
    fun requestGameSet(gameUserData: GameUserData) {
        requestData(
            showLoading = true,
            request = { repository.fetchGameSets(gameUserData.gameSetId) },
            successCallback = {
                if (it.isNotEmpty()) {
                    val data = gameUserData.apply {
                        setName = it[0].name
                    }
                    postEvent(GameAction.GameSetDataAction(data))
                } else {
                    postEvent(GameAction.GameSetDataAction(gameUserData))
                }
            },
            failCallback = {
                postEvent(GameAction.GameSetDataAction(gameUserData))
            }
        )
    }


    /* 个人赛事 */
    fun loadMoreGames(status: String, gameType: String, gameStatus: String? = null) {
        // Appends the next page without clearing; on failure it toasts the error's message, or
        // fixed fallback text when that is null.
        requestData(
            showLoading = false,
            request = { repository.loadMoreGameUsers(status, gameType, gameStatus) },
            successCallback = {
                val data = gameUsers.apply {
                    addAll(it)
                }
                postEvent(GameAction.GameDataAction(data))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    /**
     * Clearing happens only in the success callback, so a failed refresh keeps the previous list;
     * unlike loadMoreGames, no fail handler is passed.
     */
    fun refreshGames(status: String, gameType: String, gameStatus: String? = null) {
        requestData(
            showLoading = false,
            request = { repository.fetchGameUsers(status, gameType, gameStatus) },
            successCallback = {
                gameUsers.clear()
                val data = gameUsers.apply {
                    addAll(it)
                }
                postEvent(GameAction.GameDataAction(data))
            }
        )
    }


    //pk赛

    //  拉取pk页数据
    fun loadPkPage() {
        // Joins the cover and pk-user results into a Pair before the success callback; covers []
        // leave pkCoverImage null, while covers [c1, c2] take c1's image.
        requestDataZip(
            showLoading = false,
            request = { repository.fetchCovers("pk") },
            request1 = { repository.fetchPkUsers() },
            zipMap = { covers, users -> Pair(covers, users) },
            successCallback = { result ->
                pkCoverImage = result.first.takeIf { it.isNotEmpty() }?.get(0)?.image
                pkUsers.clear()
                postEvent(GameAction.PkGameAction(pkUsers.apply { addAll(result.second) })
                )
            }
        )
    }


    // 拉取更多pkusers
    fun loadMorePkUsers() {
        // Appends to pkUsers as filled by loadPkPage; the empty fail handler means this method
        // posts nothing when the request fails.
        requestData(
            showLoading = false,
            request = { repository.loadMorePkUsers() },
            successCallback = {
                postEvent(GameAction.PkGameAction(pkUsers.apply { addAll(it) }))
            }, failCallback = {}
        )
    }

    //    跑团活动
    // 拉取更多活动
    fun loadMoreActivityUsers() {
        requestData(
            showLoading = false,
            request = { repository.loadMoreActivityUsers() },
            successCallback = {
                postEvent(GameAction.ActivityDataAction(activityUsers.apply {
                    addAll(it)
                }))
            },
            failCallback = {}
        )
    }
    /**
     * Same flow as loadPkPage with the activity cover key, filling activityCoverImage and
     * activityUsers.
     */
    fun loadActivityPage() {
        requestDataZip(
            showLoading = false,
            request = { repository.fetchCovers("activity") },
            request1 = { repository.fetchActivityUsers() },
            zipMap = { covers, users -> Pair(covers, users) },
            successCallback = { result ->
                activityCoverImage = result.first.takeIf { it.isNotEmpty() }?.get(0)?.image
                activityUsers.clear()
                postEvent(
                    GameAction.ActivityDataAction(activityUsers.apply {
                        addAll(result.second)
                    })
                )
            },
            failCallback = {  }
        )
    }
}
