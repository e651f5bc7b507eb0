package repository

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.response.ProtocolData

/**
 * The settings screen's agreements (20 a page: getProtocols loads page 1, fetchMoreProtocols the
 * next; an empty page does not count) and closing the account.
 */
class ProtocolRepository {

    private var page = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun cancelAccount(userId: Int?): Any? = api.cancelAccount(userId).data()

    suspend fun getProtocols(type: String?): List<ProtocolData> {
        page = 1
        return api.listProtocols(BasicListBean(page, 20, type = type)).data()?.data ?: emptyList()
    }

    suspend fun fetchMoreProtocols(type: String?): List<ProtocolData> {
        page++
        return (api.listProtocols(BasicListBean(page, 20, type = type)).data()?.data ?: emptyList())
            .also { if (it.isEmpty()) page-- }
    }
}
