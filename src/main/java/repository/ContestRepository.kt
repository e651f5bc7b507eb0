package repository

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.GameListRequest
import com.alvilio.horse.rungroup.bean.response.GameData

/**
 * The published games of a type and status, 10 a page: fetchContests loads page 1,
 * fetchMoreContests the next (an empty page does not count).
 */
class ContestRepository {

    private var page = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun fetchContests(eventType: String?, eventStatus: String?): List<GameData> {
        page = 1
        return games(eventType, eventStatus)
    }

    suspend fun fetchMoreContests(eventType: String?, eventStatus: String?): List<GameData> {
        page++
        return try { games(eventType, eventStatus) } catch (e: Throwable) { page--; throw e }.also { if (it.isEmpty()) page-- }
    }

    private suspend fun games(eventType: String?, eventStatus: String?): List<GameData> =
        api.listGames(GameListRequest(page, 10, eventType, eventStatus)).data()?.data ?: emptyList()
}
