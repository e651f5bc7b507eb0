/*
 * Loads the protocol entries of one type through ProtocolApi, giving an empty list when the
 * response carries none.
 */
package app.protocol

import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.baselibrary.bean.ProtocolWebData
import baseapi.ProtocolApi
import app.network.ServiceLocator

class ProtocolRepository {

    suspend fun fetchProtocols(type: String): List<ProtocolWebData> {
        val api = ServiceLocator.get(ProtocolApi::class.java)
        val request = BasicListBean(1, 1, type)
        val bean = api.listProtocols(request).data()
        // Either a null data() result or a null data field yields emptyList.
        return bean?.data ?: emptyList()
    }
}
