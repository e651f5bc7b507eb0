package com.alvilio.horse.rungroup.ui.main.fragment.square.rungroup.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import app.repository3.HomeRepository
import state.RunGroupState

class RunGroupViewModel : BaseViewModel<RunGroupState>() {

    private val service: HomeRepository by lazy { HomeRepository() }

    /**
     * Every Groups state carries this same list instance, so a later clear or add also changes
     * what was posted before.
     */
    private val runGroups: ArrayList<RunGroupData> by lazy { ArrayList<RunGroupData>() }

    /**
     * A failed load still posts an empty banner list, so observers always get a Banners state.
     */
    fun loadBanners() {
        requestData(
            isShowLoading = false,
            call = { service.loadBanners() },
            success = {
                postState(RunGroupState.Banners(it))
            },
            error = {
                postState(RunGroupState.Banners(emptyList()))
            }
        )
    }

    /**
     * Replaces the whole list; on error, the previous groups stay as they were.
     */
    fun refreshGroups() {
        requestData(
            isShowLoading = false,
            call = { service.loadRunGroups(null) },
            success = {
                runGroups.clear()
                runGroups.addAll(it)
                postState(RunGroupState.Groups(runGroups))
            },
            error = {
            }
        )
    }

    /**
     * Appends the next page to the current list and reposts it.
     */
    fun loadMoreGroups() {
        requestData(
            isShowLoading = false,
            call = { service.loadRunGroupsRetry(null) },
            success = {
                runGroups.addAll(it)
                postState(RunGroupState.Groups(runGroups))
            },
            error = {
            }
        )
    }

}
