/*
 * Runs address create, read, update and delete calls through the shared repository and reports
 * each outcome as an AddressUiEvent, or as a toast state on failure. Two lists hold state between
 * calls: loadAddresses fills both, and loadMoreAddresses appends only to the paged one. Add,
 * delete and update ask for the loading indicator; list and default-clearing calls do not.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.address.vm

import app.address.AddressRepository
import event.AddressUiEvent
import app.datastore.reader.UiState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.AddressData

/**
 * 地址管理视图模型
 */
class AddressManageViewModel : BaseViewModel<AddressUiEvent>() {

    private val repository: AddressRepository by lazy { AddressRepository() }

    /**
     * Paged list that is sent in AddressListLoaded events. Only loadAddresses clears it, so later
     * pages keep being appended after it.
     */
    private val pagedAddresses by lazy { arrayListOf<AddressData>() }

    /**
     * Full address list, filled from the page-1 request whose size is Int.MAX_VALUE.
     */
    private val addresses by lazy { arrayListOf<AddressData>() }

    fun addAddress(request: AddressData) {
        requestData(
            request = { repository.addUserAddress(request) },
            successCallback = {
                postEvent(AddressUiEvent.AddressAdded(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "添加失败"))
            },
            showLoading = true
        )
    }

    fun deleteAddress(id: Int?) {
        requestData(
            request = { repository.deleteUserAddress(id) },
            successCallback = {
                postEvent(AddressUiEvent.AddressDeleted(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
            },
            showLoading = true
        )
    }

    /**
     * Read-only view of the full list. It is empty until loadAddresses succeeds.
     */
    val addressList: List<AddressData> get() = addresses

    fun loadAddresses() {
        // Runs both list requests together, and the pair is handled as one result. Both lists are
        // cleared before refilling, so a reload replaces the lists instead of duplicating entries.
        requestDataZip(
            request = { repository.listUserAddresses(1, Int.MAX_VALUE) },
            request1 = { repository.listUserAddresses() },
            zipMap = { first, second -> Pair(first, second) },
            successCallback = {
                addresses.clear()
                pagedAddresses.clear()
                addresses.addAll(it.first)
                pagedAddresses.addAll(it.second)
                postEvent(AddressUiEvent.AddressListLoaded(pagedAddresses))
            },
            failCallback = {
            },
            showLoading = false
        )
    }

    /**
     * Adds the next page after the existing entries and posts the same growing list again.
     */
    fun loadMoreAddresses() {
        requestData(
            request = { repository.listUserAddressesPage() },
            successCallback = {
                pagedAddresses.addAll(it)
                postEvent(AddressUiEvent.AddressListLoaded(pagedAddresses))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            },
            showLoading = false
        )
    }

    fun clearOtherDefaults(list: List<AddressData>) {
        // A missing id is sent as 0, so the ids [3, null] become [3, 0].
        requestData(
            request = { repository.clearDefaults(list.map { it.id ?: 0 }) },
            successCallback = {
                postEvent(AddressUiEvent.OtherDefaultsCleared(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            },
            showLoading = false
        )
    }

    fun updateAddress(request: AddressData) {
        requestData(
            request = { repository.updateUserAddressData(request) },
            successCallback = {
                postEvent(AddressUiEvent.AddressUpdated(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "修改失败"))
            },
            showLoading = true
        )
    }
}
