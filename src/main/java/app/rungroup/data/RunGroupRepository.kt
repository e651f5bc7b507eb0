/*
 * Loads the signed-in user's game entries, PK entries and activity entries from RunGroupApi, plus
 * game sets and covers, answering empty lists when a response carries no data. Each of the three
 * lists has its own page counter, shared by its fetch and loadMore pair on this instance. Filters
 * are not stored, so loadMoreGameUsers must get the same arguments as the fetchGameUsers call it
 * continues.
 */
package app.rungroup.data

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupCoverData
import com.alvilio.horse.rungroup.bean.response.Set

/**
 * The signed-in user's games, PKs and activities, 20 a page: each fetch call loads page 1 and its
 * loadMore call the next one (an empty page does not count).
 */
class RunGroupRepository {

    private var gamePage = 1
    private var pkPage = 1
    private var activityPage = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    /**
     * Requests one row of page 1 for the set with this id; a null id is passed through to
     * BasicListBean.
     */
    suspend fun fetchGameSets(gameSetId: Int?): List<Set> =
        api.listGameSets(BasicListBean(1, 1, id = gameSetId)).data()?.data ?: emptyList()

    suspend fun fetchCovers(type: String): List<RunGroupCoverData> =
        api.listRunGroupCovers(BasicListBean(1, 1, type = type)).data()?.data ?: emptyList()

    suspend fun fetchGameUsers(status: String, gameType: String, gameStatus: String?): List<GameUserData> {
        gamePage = 1
        return gameUsers(status, gameType, gameStatus)
    }

    /**
     * Example: after fetchGameUsers sets page 1, this asks for page 2; an empty answer sets
     * gamePage back to 1 so the next call asks for page 2 again.
     */
    suspend fun loadMoreGameUsers(status: String, gameType: String, gameStatus: String?): List<GameUserData> {
        gamePage++
        return gameUsers(status, gameType, gameStatus).also { if (it.isEmpty()) gamePage-- }
    }

    /**
     * gameStatus may be null and is still put in the map; results are ordered newest first by
     * orderCreateTime.
     */
    private suspend fun gameUsers(status: String, gameType: String, gameStatus: String?): List<GameUserData> =
        api.listMyGameUsers(mapOf("page" to gamePage, "rows" to 20, "game_user.status" to status, "game.type" to gameType,
            "game.status" to gameStatus, "orderCreateTime" to "desc")).data()?.data ?: emptyList()

    /**
     * The request names only page and row count; no user id is sent from here.
     */
    suspend fun fetchPkUsers(): List<GarmeTraUserData> {
        pkPage = 1
        return api.listMyGarmeTraUsers(pkPage, 20).data()?.data ?: emptyList()
    }

    /**
     * An empty page sets pkPage back, so repeated calls at the end keep asking for the same page.
     */
    suspend fun loadMorePkUsers(): List<GarmeTraUserData> {
        pkPage++
        return (api.listMyGarmeTraUsers(pkPage, 20).data()?.data ?: emptyList()).also { if (it.isEmpty()) pkPage-- }
    }

    suspend fun fetchActivityUsers(): List<RunGroupActivityUserData> {
        activityPage = 1
        return api.listMyRunGroupActivityUsers(activityPage, 20).data()?.data ?: emptyList()
    }

    /**
     * Same counter rule as loadMorePkUsers, on activityPage.
     */
    suspend fun loadMoreActivityUsers(): List<RunGroupActivityUserData> {
        activityPage++
        return (api.listMyRunGroupActivityUsers(activityPage, 20).data()?.data ?: emptyList())
            .also { if (it.isEmpty()) activityPage-- }
    }
}
