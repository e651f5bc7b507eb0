package app.user

import app.api.RunGroupApi
import app.network.ServiceLocator
import app.datastore.reader.UserPrefs
import com.alvilio.horse.rungroup.bean.request.AddLikeRequest
import com.alvilio.horse.rungroup.bean.request.LikeRequest
import com.alvilio.horse.rungroup.bean.request.ScoreLogRequest
import com.alvilio.horse.rungroup.bean.response.LikeUserData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserScoreLogData

class UserRepository {

    // The service is looked up again on every call.
    private val api: RunGroupApi
        get() = ServiceLocator.create(RunGroupApi::class.java)

    /**
     * Last score-log page loaded. Only the score-log methods use it.
     */
    private var pageIndex = 1

    suspend fun addLike(likeUserId: Int?, userId: Int?): Any? {
        return api.addLikeLog(AddLikeRequest(likeUserId, userId)).data()
    }

    /**
     * Only the first page of 20 is ever requested. There is no follow-up paging here.
     */
    suspend fun getLikeUsers(likeUserId: Int?, userId: Int?): List<LikeUserData> {
        return api.listLikeLogs(
            LikeRequest(
                1,
                20,
                likeUserId,
                userId
            )
        ).data()?.data ?: emptyList()
    }

    suspend fun getScoreLogs(): List<UserScoreLogData> {

        // Resetting makes getMoreScoreLogs ask for page 2 after a refresh.
        pageIndex = 1

        return api.listUserScoreLogs(
            ScoreLogRequest(
                1,
                20,
                UserPrefs.userIdProvider()
            )
        ).data()?.data ?: emptyList()
    }

    suspend fun getMoreScoreLogs(): List<UserScoreLogData> {

        // Advanced first, then undone if the page comes back empty or missing or the request fails,
        // so a retry asks for the same page.
        pageIndex += 1

        return try {
            api.listUserScoreLogs(
            ScoreLogRequest(
                pageIndex,
                20,
                UserPrefs.userIdProvider()
            )
        ).data()?.data?.also {
            // An empty page does not count as loaded.
            if (it.isEmpty()) {
                pageIndex -= 1
            }
        } ?: run {
            pageIndex -= 1

            emptyList()
        }
        } catch (e: Throwable) {
            pageIndex -= 1
            throw e
        }
    }

    suspend fun getCurrentUser(): User? {
        return api.getUserIndex().data()
    }
}
