/*
 * Fetches run-group order, registration, address, goods and payment data over the network. Each
 * suspend method looks up the API from the service locator on every call and unwraps the reply
 * with data(). List methods turn a null result into an empty list, while single-value methods pass
 * null straight to the caller. The class holds no state, so its methods need no call order.
 */
package rungroup.repository

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.baselibrary.bean.GoodsSKUData
import com.alvilio.horse.rungroup.bean.request.AddOrderRequest
import com.alvilio.horse.rungroup.bean.request.AddressListRequest
import com.alvilio.horse.rungroup.bean.request.GameGoodsRequest
import com.alvilio.horse.rungroup.bean.request.GoodsSKURequest
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.GameGoodsData
import app.network.ServiceLocator

class RunGroupRepository {

    suspend fun addOrder(addOrderRequest: AddOrderRequest):Int?{
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        return api.addOrder(addOrderRequest).data()
    }


    suspend fun registerEvent(registrationData: EventRegistrationRequest?): Int? {
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        return api.addGameUser(registrationData).data()
    }

    suspend fun getAddressList(is_default: Int? = null): List<AddressData> {
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        // Only the first page of 20 addresses is requested, and the user id is read from
        // preferences at call time.
        val request = AddressListRequest(
            page = 1,
            rows = 20,
            is_default = is_default,
            user_id = UserPrefs.userIdProvider()
        )
        val response = api.listUserAddresses(request).data()
        return response?.data ?: emptyList()
    }

    suspend fun getGameGoods(gameId: Int?): List<GameGoodsData> {
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        // Asking for Int.MAX_VALUE rows on page 1 fetches all goods in one request.
        val request =
            GameGoodsRequest(page = 1, rows = Int.MAX_VALUE, game_id = gameId)
        val response = api.listGameGoods(request).data()
        return response?.data ?: emptyList()
    }

    suspend fun getGoodsSkus(goodsId: Int?): List<GoodsSKUData> {
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        val request =
            GoodsSKURequest(page = 1, rows = Int.MAX_VALUE, goodsId = goodsId)
        val response = api.listGoodsSkus(request).data()
        return response?.data ?: emptyList()
    }

    suspend fun getPayInfo(payType: String, id: Int?): String? {
        val api = ServiceLocator.instance.get(RunGroupApi::class.java)

        // Returns whatever string the payment call yields for this pay type and id, or null when
        // the reply carries no data.
        return api.payOrder(payType, id).data()
    }



}
