package com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm

import app.datastore.reader.UiState
import app.rungroup.repository2.RunGroupRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Run group search (the square's search screen and the PK's run group chooser): the groups found
 * so far, every group as a recommendation, and inviting a chosen group to a PK.
 */
class SearchRunGroupViewModel : BaseViewModel<SearchRunGroupState>() {

    private val repository by lazy { SearchRunGroupRepository() }
    private val pkRepository by lazy { RunGroupRepository() }
    private val runGroups = arrayListOf<RunGroupData>()

    /** A new search: the first page replaces the groups found so far. */
    fun searchRunGroups(keyword: String?, setup: String?) {
        requestData(false, { repository.search(keyword, setup) }, successCallback = {
            runGroups.clear()
            runGroups.addAll(it)
            postEvent(SearchRunGroupState.ListLoaded(ArrayList(runGroups)))
        }, failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) })
    }

    /** The next page of the same search, added to the groups found so far. */
    fun filterRunGroups(keyword: String?, setup: String?) {
        requestData(false, { repository.searchMore(keyword, setup) }, successCallback = {
            runGroups.addAll(it)
            postEvent(SearchRunGroupState.ListLoaded(ArrayList(runGroups)))
        }, failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) })
    }

    /** Every approved run group, recommended when a search found none. */
    fun loadAllRunGroups() {
        requestData(false, { SearchRunGroupRepository().search(null, "ok") }, successCallback = {
            postEvent(SearchRunGroupState.Refreshed(it))
        }, failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) })
    }

    /** Invites a run group (led by userId) to the PK: the invitation waits for its answer ("starting"). */
    fun joinGarmeTra(pkId: Int?, groupId: Int?, userId: Int?) {
        requestData(true, { pkRepository.sendGroupPKGroupRequest(GroupPKGroupRequest(groupId, userId, pkId, "starting")) },
            successCallback = { postEvent(SearchRunGroupState.Joined(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "邀请失败")) })
    }
}
