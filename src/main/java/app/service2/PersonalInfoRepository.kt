/*
 * Both suspend methods obtain a RunGroupApi client through ServiceLocator on every call and return
 * whatever data() yields from that call's response.
 */
package app.service2

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import okhttp3.MultipartBody

class PersonalInfoRepository {
    suspend fun fetchPersonalInfo(request: PersonalInfoRequest) =
        ServiceLocator.create(RunGroupApi::class.java).updateUserProfile(request)
            .data()

    suspend fun uploadFile(body: MultipartBody.Part) =
        ServiceLocator.create(RunGroupApi::class.java).uploadFile(body)
            .data()
}
