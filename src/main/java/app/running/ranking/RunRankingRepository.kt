/*
 * Fetches running rankings and daily total-run lists from RunGroupApi, 20 rows per page. It keeps
 * two page counters so callers can load further pages. The first-page loaders reset their counter
 * to 1. The next-page loaders increment it, request that page, and step back when no rows come
 * back. So loadRanking or loadTotalRunByGender should run before the matching next-page call.
 */
package app.running.ranking

import app.api.RunGroupApi
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.VTotalRunData
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 跑步排名数据仓库
 * 负责从 RunGroupApi 获取排名数据
 */
class RunRankingRepository {

    // 分页页码
    var rankingPage = 1
    /**
     * Page counter shared by loadTotalRunByGender and loadNextTotalRunPage, while rankingPage
     * serves the listRankings pair.
     */
    var totalRunPage = 1

    /**
     * 获取排名数据
     * @param gameType  运动类型
     * @param create_time 日期组合
     * @param sex 性别
     */
    suspend fun loadRanking(gameType: String, create_time: String, sex: Int): List<RankingData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // The request below passes a literal 1, so this reset only sets up loadNextRankingPage to
        // ask for page 2 next.
        rankingPage = 1
        val resp = api.listRankings(1, 20, "asc", gameType, create_time, sex, "normal")
        return resp.data()?.data ?: emptyList()
    }

    /**
     * 获取个人排名
     */
    suspend fun loadUserRanking(gameType: String, create_time: String, userId: Int): List<RankingData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Fetches 10 rows in "desc" order and touches neither page counter.
        val resp = api.listRankingsByUser(1, 10, userId, gameType, create_time, "desc", "normal")
        return resp.data()?.data ?: emptyList()
    }

    /**
     * 获取日总排名 (按日期)
     */
    suspend fun loadTotalRunByDate(c_date: String): List<VTotalRunData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // The user id from UserPrefs.userIdProvider is inserted unquoted, while c_date goes inside
        // quotes exactly as given.
        val json = """
                 {"page":1,"rows":20,"orderTotal":"desc","c_date":"$c_date","user.id":${UserPrefs.userIdProvider.invoke()}}
                """.trimIndent()
        val body = RequestBody.create("application/json".toMediaType(), json)

        val resp = api.listTotalRuns(body)
        return resp.data()?.data ?: emptyList()
    }

    /**
     * 获取总排名 (按性别)
     */
    suspend fun loadTotalRunByGender(c_date: String, gender: Int): List<VTotalRunData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        // Reset before the JSON is built, because the body reads totalRunPage for its "page"
        // value.
        totalRunPage = 1
        val json = """
                 { "page":$totalRunPage,"rows":20,"orderTotal":"desc","c_date":"$c_date","user.gender":$gender}
                """.trimIndent()
        val body = RequestBody.create("application/json".toMediaType(), json)
        val resp = api.listTotalRunSummaries(body)
        return resp.data()?.data ?: emptyList()
    }

    /**
     * 排名加载下一页, 无数据时页码回退
     */
    suspend fun loadNextRankingPage(gameType: String, create_time: String, sex: Int): List<RankingData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        rankingPage++
        val resp = api.listRankings(rankingPage, 20, "asc", gameType, create_time, sex, "normal")
        val data = resp.data()?.data
        if (data == null) {
            // A null result rolls the counter back and returns an empty list, so a retry asks for
            // the same page again.
            rankingPage--
            return emptyList()
        }
        if (data.isEmpty()) {
            // Example: at page 3 the counter becomes 4, and if page 4 is empty it returns to 3, so
            // the next call retries page 4.
            rankingPage--
        }
        return data
    }

    /**
     * 总排名加载下一页, 无数据时页码回退
     */
    suspend fun loadNextTotalRunPage(c_date: String, gender: Int): List<VTotalRunData> {
        val api = ServiceLocator.create(RunGroupApi::class.java)
        totalRunPage++
        val json = """
                 { "page":$totalRunPage,"rows":20,"orderTotal":"desc","c_date":"$c_date","user.gender":$gender}
                """.trimIndent()
        val body = RequestBody.create("application/json".toMediaType(), json)
        val resp = api.listTotalRunSummaries(body)
        val data = resp.data()?.data
        if (data == null) {
            totalRunPage--
            return emptyList()
        }
        if (data.isEmpty()) {
            // Same rollback as in loadNextRankingPage, applied to totalRunPage.
            totalRunPage--
        }
        return data
    }
}
