package com.alvilio.horse.rungroup.ui.login

import app.datastore.reader.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(

    private val scope: CoroutineScope,

    private val activity: ValidateLogonActivity

) : FlowCollector<UiState> {

    /**
     * The binding calls change views, so this collector must be collected on the main thread.
     */
    override suspend fun emit(state: UiState) {

        with(activity) {

            when (state) {

                is UiState.Loading -> getBaseBinding().setLoading(state.showFlag)

                is UiState.LoadingState -> getBaseBinding().showLoading()

                is UiState.Error -> getBaseBinding().showError(state.messageText)

                is UiState.ShowToast -> getBaseBinding().showToast(state.messageText)

                is UiState.Hidden -> getBaseBinding().hideLoading()

            }

        }

    }

}
