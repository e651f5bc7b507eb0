package api

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import okhttp3.MultipartBody

/**
 * The ranking upload screen's calls; each answers the response's data() (so a failure raises ApiResult).
 */
class ApiService {

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun uploadFile(file: MultipartBody.Part): UploadFileData? = api.uploadFile(file).data()

    suspend fun submitRankingAchievement(request: RankingData): Any? = api.addRanking(request).data()
}
