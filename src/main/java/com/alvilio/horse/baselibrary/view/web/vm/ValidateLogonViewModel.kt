/*
 * Loads protocol entries of a given type through a lazily created repository, posting a Loaded
 * event for a non-empty list and a toast otherwise.
 */
package com.alvilio.horse.baselibrary.view.web.vm

import app.datastore.reader.UiState
import app.protocol.ProtocolRepository
import app.protocol2.ProtocolAction
import com.alvilio.horse.baselibrary.base.BaseViewModel

class ValidateLogonViewModel : BaseViewModel<ProtocolAction>() {

    private val repository by lazy { ProtocolRepository() }

    fun loadProtocols(type: String) {
        requestData(
            showLoading = true,
            request = { repository.fetchProtocols(type) },
            successCallback = {
                if (it.isNotEmpty()) {
                    postEvent(ProtocolAction.Loaded(it))
                } else {
                    // An empty list is never posted, so Loaded observers only get non-empty lists.
                    // A failed request also ends in a toast, using a fixed text when errorMessage
                    // is null.
                    setLoadState(UiState.ShowToast("暂无协议内容"))
                }
            },
            failCallback = { result ->
                setLoadState(UiState.ShowToast(result.errorMessage ?: "获取失败"))
            }
        )
    }
}
