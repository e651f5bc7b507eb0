/*
 * Fetches app version, game, ad, banner and run data from RunGroupApi and unwraps each BaseBean
 * response into its payload. Each method builds a fresh API client through ServiceLocator and
 * keeps no state, so calls can run in any order.
 */
package app.repository2

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.rungroup.bean.request.BannerRequest
import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.bean.response.AppVersionData
import com.alvilio.horse.rungroup.bean.response.AppVersionResponse
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.bean.response.RunDataResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository  {

    suspend fun getAppVersions(buildCode: Long): List<AppVersionData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Asks for page 1 with up to 10 rows whose build_num is greater than buildCode, sorted
        // descending; buildCode 42 gives the condition [">",42], so only newer builds come back.
        val jsonBody = """
               {"page":1,"rows":10,"build_num":[">",$buildCode],"orderId":"desc"} 
            """.trimIndent()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        val response: BaseBean<AppVersionResponse> = api.listAppVersions(requestBody)
        // A missing payload or inner list becomes an empty list, whereas the other list methods
        // return null.
        return response.data()?.data ?: emptyList()
    }

    suspend fun getGame(id:Int): GameData? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        val response: BaseBean<GameData> = api.getGameDetail(id)
        return response.data
    }

    suspend fun getAds(type: String, rows: Int = 1): List<AdData>? {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Asks for page 1 with rows items of the given type, so by default only one ad comes back.
        val requestBody = BannerRequest(1, rows, type, "normal")
        val response = api.listAds(requestBody)
        return response.data()?.data
    }

    suspend fun getBanners(): List<BannerData>? {
        val api = ServiceLocator.create(RunGroupApi::class.java)

        // Same request shape as getAds, fixed to the index type and 10 rows.
        val requestBody = BannerRequest(1, 10, "index", "normal")

        val response = api.listBanners(requestBody)
        return response.data()?.data
    }


    suspend fun getRunData(createTime:String): RunDataResponse?{
        val api = ServiceLocator.create(RunGroupApi::class.java)
        val response = api.getRunData(createTime,null)
        return  response.data()
    }

    suspend fun getRunCount(createTime:String): Int?{
        val api = ServiceLocator.create(RunGroupApi::class.java)
        val response = api.countRunDays(createTime,null)
        return  response.data()
    }

}
