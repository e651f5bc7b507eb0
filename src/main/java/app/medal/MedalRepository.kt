/*
 * Fetches medal lists from the run-group API, one request per call, and returns an empty list when
 * the response carries no data.
 */
package app.medal

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.UserMedalRequest
import com.alvilio.horse.rungroup.bean.response.MedalData
import com.alvilio.horse.rungroup.bean.response.UserMedalData

class MedalRepository {

    suspend fun getMedals(): List<MedalData> {
        val api = ServiceLocator.getService(RunGroupApi::class.java)

        // Page 1 with Int.MAX_VALUE as the page size asks for every medal in a single page.
        val result = api.listMedals(1, Int.MAX_VALUE)

        return result.data()?.data ?: emptyList()
    }

    suspend fun getUserMedals(userId: Int?): List<UserMedalData> {
        val api = ServiceLocator.getService(RunGroupApi::class.java)

        // A null userId is passed into the request as is.
        val result = api.listUserMedals(UserMedalRequest(1, Int.MAX_VALUE, userId))

        return result.data()?.data ?: emptyList()
    }

}
