package baseapi

import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.baselibrary.bean.ProtocolWebData
import com.alvilio.horse.baselibrary.bean.ProtocolWebResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The agreements of the app's server, as the web view reads them ([ProtocolWebData]).
 */
interface ProtocolApi {

    @POST("api/protocol/list")
    suspend fun listProtocols(@Body request: BasicListBean): BaseBean<ProtocolWebResponse>
}
