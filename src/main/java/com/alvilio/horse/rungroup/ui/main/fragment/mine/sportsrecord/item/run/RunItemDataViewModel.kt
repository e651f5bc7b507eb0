/*
 * Holds the run records for the sports-record list, loads them through the repository and posts
 * the whole list as an event. refreshRunItems replaces the list's contents and loadMoreRunItems
 * appends to it, so a refresh starts a new sequence of pages. Neither call shows a loading
 * indicator. A failure shows a toast with the error's message, or "获取失败" when the error has none.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run

import app.runitem.action.RunItemAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunItemData
import app.rungroup.repository3.RunItemRepository
import app.datastore.reader.UiState

class RunItemDataViewModel : BaseViewModel<RunItemAction>() {

    private object RepositoryFactory : Function0<RunItemRepository> {
        override fun invoke() = RunItemRepository()
    }

    private val repository by lazy(RepositoryFactory)

    private object RunListFactory : Function0<ArrayList<RunItemData>> {
        override fun invoke() = ArrayList<RunItemData>()
    }

    /**
     * The list is created on first use and shared by both loaders, and this same instance is
     * posted after each success.
     */
    private val runItems by lazy(RunListFactory)

    /**
     * 获取跑步记录
     */
    fun refreshRunItems(type: String, createTime: String) {
        requestData(
            showLoading = false,
            request = {
                repository.loadRunItems(type, createTime)
            },
            successCallback = { dataList ->
                runItems.clear()
                runItems.addAll(dataList)
                postEvent(RunItemAction.RunItemDataAction(runItems))
            },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "获取失败"))
            }
        )
    }


    /**
     * 获取更多跑步记录
     */
    fun loadMoreRunItems(type: String, createTime: String) {
        requestData(
            showLoading = false,
            request = {
                repository.loadMoreRunItems(type, createTime)
            },
            successCallback = { dataList ->
                runItems.addAll(dataList)
                postEvent(RunItemAction.RunItemDataAction(runItems))
            },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "获取失败"))
            }
        )
    }
}
