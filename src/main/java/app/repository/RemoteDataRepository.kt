/*
 * Fetches run-group lists from the remote API (customer questions, game users, customer phones and
 * protocols), each as one fixed-size page. Customer questions also page: the first fetch resets a
 * shared page counter and each next-page load advances it.
 */
package app.repository

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.request.GameGoodsRequest
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneData
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneResponse
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionResponse
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.GameUserResponse
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import com.alvilio.horse.rungroup.bean.response.ProtocolResponse

class RemoteDataRepository {

    /**
     * Shared by fetchCustomerQuestions, which resets it to 1, and loadNextQuestionPage, which
     * advances it.
     */
    private var pageIndex = 1

    suspend fun fetchCustomerQuestions(): List<CustomerQuestionData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        pageIndex = 1
        val body = BasicListBean(page = 1, rows = 20)
        // The payload is cast to the response type, and a null response becomes an empty list.
        val response = api.listCustomerQuestions(body).data() as CustomerQuestionResponse?
        return response?.data ?: emptyList()
    }

    suspend fun fetchGameUsers(gameId: Int?): List<GameUserData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val body = GameGoodsRequest(page = 1, rows = 10, game_id = gameId)
        val response = api.listGameUsers(body).data() as GameUserResponse?
        return response?.data ?: emptyList()
    }

    /**
     * Unlike the other fetches, this returns null rather than an empty list when there is no data.
     */
    suspend fun fetchCustomerPhones(): List<CustomerPhoneData>? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val body = BasicListBean(page = 1, rows = 1)
        val response = api.listCustomerPhones(body).data() as CustomerPhoneResponse?
        return response?.data
    }

    suspend fun fetchProtocols(type: String): List<ProtocolData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val body = BasicListBean(page = 1, rows = 1, type = type)
        val response = api.listProtocols(body).data() as ProtocolResponse?
        return response?.data ?: emptyList()
    }

    suspend fun loadNextQuestionPage(): List<CustomerQuestionData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        pageIndex += 1
        val body = BasicListBean(page = pageIndex, rows = 20)
        // On a failed call the counter steps back before rethrowing, so a retry asks for the same
        // page.
        val response = try { api.listCustomerQuestions(body).data() as CustomerQuestionResponse? } catch (e: Throwable) { pageIndex -= 1; throw e }
        // An empty or null page also steps back. Example: at page 3 the call asks for page 4; if
        // it comes back empty, pageIndex returns to 3.
        return response?.data?.takeIf { it.isNotEmpty() } ?: run {
            pageIndex -= 1
            emptyList()
        }
    }
}
