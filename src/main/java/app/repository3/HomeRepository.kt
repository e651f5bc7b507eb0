package app.repository3

import app.api.RunGroupApi
import com.alvilio.horse.rungroup.bean.request.BannerRequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.bean.response.BannerResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupResponse
import app.network.ServiceLocator

/**
 * Holds the page cursor shared by both load methods, so one instance tracks one paged list.
 */
class HomeRepository {

    @JvmField
    var pageIndex = 1

    suspend fun loadBanners(): MutableList<BannerData>? {
        return ServiceLocator.get(RunGroupApi::class.java)
            .listBanners(BannerRequest(
                page = 1,
                rows = 10,
                type = "run",
                status = "normal"
            )).data()?.data
    }

    /**
     * Load the RunGroup list
     */
    suspend fun loadRunGroups(userId: Int?): List<RunGroupData> {
        val runGroupApi = ServiceLocator.get(RunGroupApi::class.java)
        // Resets the cursor so the next loadRunGroupsRetry call asks for page 2.
        pageIndex = 1
        val runGroupResponse = runGroupApi.listMyRunGroups(
            MyCreateRunGroupRequest(
                page = pageIndex,
                rows = 20,
                userId = userId,
                setup = "ok",
                status = "normal",
            )
        ).data()
        // A null response or null list yields an empty list, never null.
        return runGroupResponse?.data ?: emptyList()
    }

    /**
     * Load the next page of the RunGroup list
     */
    suspend fun loadRunGroupsRetry(userId: Int?): List<RunGroupData> {
        // The cursor is pre-incremented before the request; after loadRunGroups (page 1) this asks
        // for page 2. A failed request rolls it back, so a retry asks for the same page.
        return try {
            ServiceLocator.get(RunGroupApi::class.java).listMyRunGroups(
            MyCreateRunGroupRequest(
                page = ++pageIndex,
                rows = 20,
                userId = userId,
                setup = "ok",
                status = "normal",
            )
        ).data()?.data?.let {
            // an empty page keeps the index on the last loaded page
            if (it.isEmpty()) {
                pageIndex--
                emptyList<RunGroupData>()
            }
            it
        } ?: kotlin.run {
            // A null response also rolls the cursor back, so the same page is requested next time.
            pageIndex--
            emptyList()
        }
        } catch (e: Throwable) {
            pageIndex--
            throw e
        }
    }
}
