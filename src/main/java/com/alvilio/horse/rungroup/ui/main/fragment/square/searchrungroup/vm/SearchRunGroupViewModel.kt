package com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm

import app.api.RunGroupApi
import app.datastore.reader.UiState
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.request.SearchRunGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Searches the approved run groups by name, city or group number (20 a page), lists them all as
 * recommendations, and invites chosen groups into a PK.
 */
class SearchRunGroupViewModel : BaseViewModel<SearchRunGroupState>() {

    private val api get() = ServiceLocator.get(RunGroupApi::class.java)
    private val found = ArrayList<RunGroupData>()
    private var page = 1

    private suspend fun search(text: String?, setup: String?): List<RunGroupData> =
        api.searchRunGroups(
            SearchRunGroupRequest(text?.takeIf { it.isNotBlank() }?.let { listOf("like", "%$it%") }, page, 20, "normal", setup)
        ).data()?.data ?: emptyList()

    /** A new search: the first page replaces what was found. */
    fun searchRunGroups(text: String?, setup: String?) {
        requestData(
            showLoading = false,
            request = {
                page = 1
                search(text, setup)
            },
            successCallback = {
                found.clear()
                found.addAll(it)
                postEvent(SearchRunGroupState.ListLoaded(ArrayList(found)))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /** The next page of the same search. */
    fun filterRunGroups(text: String?, setup: String?) {
        requestData(
            showLoading = false,
            request = {
                page++
                search(text, setup).also { if (it.isEmpty()) page-- }
            },
            successCallback = {
                found.addAll(it)
                postEvent(SearchRunGroupState.ListLoaded(ArrayList(found)))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    fun loadAllRunGroups() {
        requestData(
            showLoading = false,
            request = { api.searchRunGroups(SearchRunGroupRequest(null, 1, 20, "normal", null)).data()?.data ?: emptyList() },
            successCallback = { postEvent(SearchRunGroupState.Refreshed(it)) },
            failCallback = {}
        )
    }

    /** Invites the group into the PK; it answers the invitation later (status waiting). */
    fun joinGarmeTra(pkId: Int?, groupId: Int?, userId: Int?) {
        requestData(
            showLoading = false,
            request = { api.addGarmeTraGroup(GroupPKGroupRequest(groupId, userId, pkId, "waiting")).data() },
            successCallback = { postEvent(SearchRunGroupState.Joined(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "邀请失败")) }
        )
    }
}
