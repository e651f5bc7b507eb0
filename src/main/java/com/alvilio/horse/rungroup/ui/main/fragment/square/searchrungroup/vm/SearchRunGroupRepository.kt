package com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Run groups found by name, city or number, 20 a page: search loads page 1, searchMore the next
 * one (an empty page does not count). A null keyword or setup filters nothing.
 */
class SearchRunGroupRepository {

    private var page = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun search(keyword: String?, setup: String?): List<RunGroupData> {
        page = 1
        return runGroups(keyword, setup)
    }

    suspend fun searchMore(keyword: String?, setup: String?): List<RunGroupData> {
        page++
        return try { runGroups(keyword, setup) } catch (e: Throwable) { page--; throw e }.also { if (it.isEmpty()) page-- }
    }

    private suspend fun runGroups(keyword: String?, setup: String?): List<RunGroupData> =
        api.searchRunGroups(
            mapOf(
                "page" to page, "rows" to 20, "status" to "normal", "setup" to setup,
                "name|city|group_no" to keyword?.let { listOf("like", "%$it%") },
                "orderCreateTime" to "desc"
            )
        ).data()?.data ?: emptyList()
}
