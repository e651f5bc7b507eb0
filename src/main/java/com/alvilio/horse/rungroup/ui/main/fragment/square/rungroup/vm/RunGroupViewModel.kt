/*
 * Fetches banners and run groups through a lazily created repository and publishes each result as
 * a RunGroupState event. refreshGroups replaces the cached group list, while loadMoreGroups
 * appends to it, and both post that shared runGroups list.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import app.repository3.HomeRepository
import state.RunGroupState

class RunGroupViewModel : BaseViewModel<RunGroupState>() {

    private val service: HomeRepository by lazy { HomeRepository() }

    /**
     * Holds every group loaded since the last successful refresh; only refreshGroups empties it.
     */
    private val runGroups: ArrayList<RunGroupData> by lazy { ArrayList<RunGroupData>() }

    fun loadBanners() {
        requestData(
            showLoading = false,
            request = { service.loadBanners() },
            successCallback = {
                postEvent(RunGroupState.Banners(it))
            },
            failCallback = {
                postEvent(RunGroupState.Banners(emptyList()))
            }
        )
    }

    fun refreshGroups() {
        requestData(
            showLoading = false,
            request = { service.loadRunGroups(null) },
            successCallback = {
                runGroups.clear()
                runGroups.addAll(it)
                postEvent(RunGroupState.Groups(runGroups))
            },
            failCallback = {
            }
        )
    }

    fun loadMoreGroups() {
        requestData(
            showLoading = false,
            request = { service.loadRunGroupsRetry(null) },
            successCallback = {
                runGroups.addAll(it)
                postEvent(RunGroupState.Groups(runGroups))
            },
            failCallback = {
            }
        )
    }

}
