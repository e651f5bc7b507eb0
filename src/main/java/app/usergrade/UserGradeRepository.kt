/*
 * Wraps RunGroupApi calls for user grades and unwraps each response with data(). Listing is paged
 * through the shared pageIndex field. getUserGradeList resets it to 1, loadUserGradeList advances
 * it for each further page, and getUserGradeResponse reads it without changing it, so the reset
 * call comes before the loads. The remaining methods forward single requests and return the
 * unwrapped payload.
 */
package app.usergrade

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.bean.UserGradeResponse
import com.alvilio.horse.rungroup.bean.request.BetterGradeRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameRequest
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import okhttp3.MultipartBody

class UserGradeRepository {
    /**
     * Page last requested by the list methods; starts at 1.
     */
    var pageIndex = 1
    suspend fun saveUserGrade(userGradeData: UserGradeData): Any? {
        return ServiceLocator.get(RunGroupApi::class.java)
            .addUserGrade(userGradeData)
            .data()
    }

    suspend fun getUserGradeInfo(id: Int?): Any? {
        return ServiceLocator.get(RunGroupApi::class.java)
            .deleteUserGrade(id)
            .data()
    }

    suspend fun getUserGradeList(
        gameType: String? = null,
        status: String? = null,
        isBetter: Int? = null,
        userId: Int? = null,
        pageItemRow: Int = 20,
    ): List<UserGradeData> {
        // Resetting here restarts paging, so the next loadUserGradeList asks for page 2.
        pageIndex = 1
        val data = ServiceLocator.get(RunGroupApi::class.java)
            .listUserGrades(
                UserGradeRequest(
                    pageIndex, pageItemRow, userId, gameType, status, isBetter,
                )
            ).data()?.data
        // A null payload or a null data field yields an empty list rather than null.
        return data ?: emptyList()
    }

    suspend fun getUserGradeResponse(gameType: String? = null, status: String? = null) =
        ServiceLocator.get(RunGroupApi::class.java)
            .listUserGrades(
                UserGradeRequest(
                    pageIndex, 10, UserPrefs.userIdProvider(), gameType, status
                )
            ).data()

    // Loads the next page; the page index steps back when that page brings nothing.
    suspend fun loadUserGradeList(
        gameType: String? = null,
        status: String? = null,
        userId: Int? = null
    ): List<UserGradeData> {
        // The pre-increment requests the next page: with pageIndex 1, page 2 is requested and
        // pageIndex becomes 2.
        val data = try {
            ServiceLocator.get(RunGroupApi::class.java)
            .listUserGrades(
                UserGradeRequest(
                    ++pageIndex, 10, userId, gameType, status
                )
            ).data()?.data
        } catch (e: Throwable) {
            // A failed request undoes the increment too, so a retry asks for the same page.
            pageIndex--
            throw e
        }
        // An empty page moves pageIndex back, for example from 2 to 1, so the next load asks for
        // page 2 again instead of moving past the end.
        data?.also {
            if (it.isEmpty()) {
                pageIndex--
                emptyList<UserGradeData>()
            }
        }
        // A null payload also moves pageIndex back and returns an empty list, so callers get a
        // non-null list in every case.
        return data ?: emptyList<UserGradeData>().also {
            pageIndex--
        }
    }

    suspend fun updateBetterGrades(id: List<Int>) =
        ServiceLocator.get(RunGroupApi::class.java)
            .updateBetterGrade(
                BetterGradeRequest(
                    arrayListOf("in", id), 0
                )
            ).data()

    suspend fun updateUserGame(updateUserGame: UpdateUserGameRequest) =
        ServiceLocator.get(RunGroupApi::class.java).updateUserGame(updateUserGame).data()

    suspend fun deleteUserGrade(userGradeData: UserGradeData) =
        ServiceLocator.get(RunGroupApi::class.java).updateUserGradeData(userGradeData)
            .data()

    /** The achievement screens' names for the update and the delete above. */
    suspend fun updateUserGrade(userGradeData: UserGradeData) = deleteUserGrade(userGradeData)

    suspend fun deleteUserGrade(id: Int?) = getUserGradeInfo(id)

    suspend fun uploadFile(body: MultipartBody.Part) =
        ServiceLocator.get(RunGroupApi::class.java).uploadFile(body).data()
}
