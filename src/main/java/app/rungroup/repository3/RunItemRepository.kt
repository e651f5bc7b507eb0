/*
 * Fetches run items page by page from RunGroupApi, 20 rows per request, and submits new runs. The
 * page counter is shared state between the two list calls: loadRunItems resets it to 1 and
 * loadMoreRunItems moves it on by one. Calling load-more before any refresh asks for page 2.
 */
package app.rungroup.repository3

import app.api.RunGroupApi
import app.network.ServiceLocator

import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.response.RunItemData
import com.alvilio.horse.rungroup.bean.response.RunItemDataResponse

class RunItemRepository {
  /**
   * Last page requested; its first value is 1.
   */
  private var page = 1

  /**
   * 查询动态
   */
  suspend fun loadRunItems(
    type: String,
    createTime: String,
  ): List<RunItemData> {
    val api = ServiceLocator.getApi(RunGroupApi::class.java)
    // Each refresh restarts from the first page, so the next load-more asks for page 2.
    page = 1
    val response = api.listRuns(
      BasicListBean(
        page = page,
        rows = 20,
        type = type,
        create_time = createTime
      )
    ).data() as RunItemDataResponse?
    return response?.data ?: listOf()
  }

  /**
   * 加载更多动态
   */
  suspend fun loadMoreRunItems(
    type: String,
    createTime: String,
  ): List<RunItemData> {
    val api = ServiceLocator.getApi(RunGroupApi::class.java)
    page++
    val response = api.listRuns(
      BasicListBean(
        page = page,
        rows = 20,
        type = type,
        create_time = createTime
      )
    ).data() as RunItemDataResponse?
    val data = response?.data
    // No further items: step the page back so the next attempt retries it
    if (data.isNullOrEmpty()) {
      page--
    }
    // A null or empty response gives an empty list, never null. For example, an empty page 3
    // leaves the counter at 2, so the next call asks for page 3 again.
    return data ?: listOf()
  }

  /**
   * 保存一次跑步
   */
  suspend fun addRun(run: RunItemData): Any? =
    ServiceLocator.getApi(RunGroupApi::class.java).addRun(run).data()
}
