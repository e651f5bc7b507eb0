/*
 * Sends image uploads through RunGroupApi, looked up from ServiceLocator on each call, and returns
 * each response's data(); both methods suspend.
 */
package app.upload

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import okhttp3.MultipartBody

class ImageRepository {
    /**
     * Takes a single multipart part, and the result is typed UploadFileData?, while submitImages
     * returns Any?.
     */
    suspend fun uploadFile(body: MultipartBody.Part): UploadFileData?{
        val api: RunGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        return api.uploadFile(body).data()
    }

    suspend fun submitImages(request: RunGroupImagesData): Any?{
        val api: RunGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        return api.addRunGroupImages(request).data()
    }
}
