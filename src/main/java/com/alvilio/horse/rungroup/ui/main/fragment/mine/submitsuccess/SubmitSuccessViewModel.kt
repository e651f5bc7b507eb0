package com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess

import app.repository2.ApiRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import event.UiEvent

class SubmitSuccessViewModel : BaseViewModel<UiEvent>() {
    private val repository by lazy { ApiRepository() }

    fun loadAds() {
        // Asks for up to Integer.MAX_VALUE ads in one request. Failures are dropped, leaving the
        // banner unchanged.
        requestData(
            isShowDialog = false,
            block = { repository.getAds("result", Integer.MAX_VALUE) },
            success = {
                postEvent(UiEvent.AdsLoaded(it))
            },
            error = {},
        )
    }
    
}
