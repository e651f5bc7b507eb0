package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.ProtocolData
import repository.ProtocolRepository
import app.datastore.reader.UiState
import viewstate.SettingViewState

/**
 * @des 个人中心设置页面ViewModel
 */
class SettingViewModel : BaseViewModel<SettingViewState>() {
    private val repository by lazy {
        ProtocolRepository()
    }

    /**
     * One list is shared by loadProtocols, which clears it before adding, and loadMoreProtocols,
     * which appends to it. Both post this same instance, so it holds whatever the successful calls
     * so far have left in it.
     */
    private val protocolList by lazy {
        arrayListOf<ProtocolData>()
    }

    /**
     * On failure, a fixed message is shown when the error carries no errorMessage.
     */
    fun cancelAccount(userId: Int) = requestData(
        showLoading = true,
        request = { repository.cancelAccount(userId) },
        successCallback = { postEvent(SettingViewState.CancelResult(it)) },
        failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "账号注销失败")) }
    )

    /**
     * 获取协议列表（替换当前列表）
     */
    fun loadProtocols(type: String?, loading: Boolean = true) = requestData(
        showLoading = loading,
        request = {
            repository.getProtocols(type)
        },
        successCallback = {
            protocolList.clear()
            protocolList.addAll(it)
            postEvent(SettingViewState.ProtocolList(protocolList))
        },
        failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        }
    )

    /**
     * 获取协议列表（追加到当前列表）
     */
    fun loadMoreProtocols(type: String?) = requestData(
        showLoading = true,
        request = {
            repository.fetchMoreProtocols(type)
        },
        successCallback = {
            protocolList.addAll(it)
            postEvent(SettingViewState.ProtocolList(protocolList))
        },
        failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        }
    )
}
