package service

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.LikeRequest
import com.alvilio.horse.rungroup.bean.response.LikeUserData
import com.alvilio.horse.rungroup.bean.response.LikeUserResponse

/**
 * The likes a user received, 20 a page: fetchLikeUsers loads the first page, fetchLikeUserList the
 * next one (an empty page leaves the page number where it was).
 */
class LikeService {

    private var page = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun fetchLikeUsers(likeUserId: Int?): LikeUserResponse? {
        page = 1
        return api.listLikeLogs(LikeRequest(page, 20, likeUserId)).data()
    }

    suspend fun fetchLikeUserList(likeUserId: Int?): List<LikeUserData> {
        val list = api.listLikeLogs(LikeRequest(page + 1, 20, likeUserId)).data()?.data ?: emptyList()
        if (list.isNotEmpty()) page++
        return list
    }
}
