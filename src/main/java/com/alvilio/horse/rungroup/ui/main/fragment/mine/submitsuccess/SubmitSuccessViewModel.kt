/*
 * Requests the ads for the success screen without a loading indicator and passes them to the
 * fragment as a UiEvent.AdsLoaded event.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.submitsuccess

import app.repository2.ApiRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import event.UiEvent

class SubmitSuccessViewModel : BaseViewModel<UiEvent>() {
    private val repository by lazy { ApiRepository() }

    fun loadAds() {
        // The empty failCallback drops failures, so the banner keeps its current items.
        requestData(
            showLoading = false,
            request = { repository.getAds("result", Integer.MAX_VALUE) },
            successCallback = {
                postEvent(UiEvent.AdsLoaded(it))
            },
            failCallback = {},
        )
    }
    
}
