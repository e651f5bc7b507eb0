package com.alvilio.horse.baselibrary.view.web.vm

import app.datastore.reader.UiState
import app.protocol.ProtocolRepository
import app.protocol2.ProtocolAction
import com.alvilio.horse.baselibrary.base.BaseViewModel

class ValidateLogonViewModel : BaseViewModel<ProtocolAction>() {

    private val repository by lazy { ProtocolRepository() }

    fun loadProtocols(type: String) {
        // An empty list is not posted as Loaded; the user gets a toast instead. A failure with no
        // message shows a generic one.
        requestData(
            messageError = true,
            apiCall = { repository.fetchProtocols(type) },
            onSuccess = {
                if (it.isNotEmpty()) {
                    postState(ProtocolAction.Loaded(it))
                } else {
                    setLoadState(UiState.ShowToast("暂无协议内容"))
                }
            },
            onError = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "获取失败"))
            }
        )
    }
}
