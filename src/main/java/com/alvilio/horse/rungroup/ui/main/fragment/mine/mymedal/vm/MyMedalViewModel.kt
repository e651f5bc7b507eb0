/*
 * Loads the medal catalogue and the given user's medals through requestDataZip, pairs the two
 * results and posts them as a MyMedalLoaded event. On failure it sets a toast state with the
 * server message.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mymedal.vm

import app.datastore.reader.UiState
import app.medal.MedalRepository
import app.state.MyMedalUiState
import com.alvilio.horse.baselibrary.base.BaseViewModel

class MyMedalViewModel : BaseViewModel<MyMedalUiState>() {

    /**
     * Created on first use, so the repository is built only when loadMedals first runs.
     */
    private val model by lazy {
        MedalRepository()
    }

    /**
     * userId is passed unchanged to getUserMedals, null included.
     */
    fun loadMedals(userId: Int?) {
        // showLoading is false, so no loading state is requested. A fixed fallback text is shown
        // when errorMessage is null.
        requestDataZip(
            showLoading = false,
            request = { model.getMedals() },
            request1 = { model.getUserMedals(userId) },
            zipMap = { medals, userMedals ->
                medals to userMedals
            },
            successCallback = {
                postEvent(MyMedalUiState.MyMedalLoaded(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )

    }

}
