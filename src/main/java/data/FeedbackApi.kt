package data

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.FeedbackRequest
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import okhttp3.MultipartBody

/**
 * The feedback screen's calls; each answers the response's data() (so a failure raises ApiResult).
 */
class FeedbackApi {

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun submitFeedback(request: FeedbackRequest): Any? = api.addFeedback(request).data()

    suspend fun uploadFile(file: MultipartBody.Part): UploadFileData? = api.uploadFile(file).data()
}
