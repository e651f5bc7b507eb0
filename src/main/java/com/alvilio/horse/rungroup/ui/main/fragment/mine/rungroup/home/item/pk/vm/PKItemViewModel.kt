/*
 * Loads one run group's PK entries page by page and marks a PK done. loadGroups starts over: it
 * resets page, reads a cover image into imageUrl and replaces items with page 1. loadPkItems then
 * appends later pages to the same items list, so it relies on loadGroups having run first. Each
 * list result is posted as a Loaded event carrying items.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.pk.vm

import app.api.RunGroupApi
import app.datastore.reader.UiState
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import event.PKItemEvent

/**
 * The PK tab: the group's entries in PKs it started ("create") or joined ("join"), 20 a page.
 */
class PKItemViewModel : BaseViewModel<PKItemEvent>() {

    private val api get() = ServiceLocator.get(RunGroupApi::class.java)
    private val items = ArrayList<GarmeTraGroupData>()
    /**
     * The page of the last page kept. loadPkItems steps it back when the next page fails or comes
     * back empty, e.g. an empty page 3 leaves 2, so the next call asks for page 3 again.
     */
    private var page = 1
    var imageUrl: String = ""

    /**
     * With mode "create", pk.group_id must equal groupId. Any other mode sends ["<>", groupId],
     * the PKs whose own group differs. A missing body gives an empty list.
     */
    private suspend fun fetch(groupId: Int?, mode: String): List<GarmeTraGroupData> =
        api.listGarmeTraGroups(
            mapOf(
                "page" to page, "rows" to 20, "group_id" to groupId,
                "pk.group_id" to if (mode == "create") groupId else listOf("<>", groupId),
                "orderCreateTime" to "desc"
            )
        ).data()?.data ?: emptyList()

    fun loadGroups(groupId: Int?, mode: String) {
        // The cover call runs first inside the request, so if it throws, the list is not fetched.
        requestData(
            showLoading = false,
            request = {
                page = 1
                imageUrl = api.listRunGroupCovers(BasicListBean(1, 1, type = "pk")).data()?.data?.firstOrNull()?.image ?: ""
                fetch(groupId, mode)
            },
            successCallback = {
                items.clear()
                items.addAll(it)
                postEvent(PKItemEvent.Loaded(items))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    fun loadPkItems(groupId: Int?, mode: String) {
        requestData(
            showLoading = false,
            request = {
                page++
                runCatching { fetch(groupId, mode) }.onFailure { page-- }.getOrThrow().also { if (it.isEmpty()) page-- }
            },
            successCallback = {
                items.addAll(it)
                postEvent(PKItemEvent.Loaded(items))
            },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    /** Cancels the PK: its status becomes "done". */
    fun deleteItem(pkId: Int?) {
        requestData(
            showLoading = true,
            request = { api.updateGarmeTraStatus(pkId, "done").data() },
            successCallback = { postEvent(PKItemEvent.Deleted(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败")) }
        )
    }
}
