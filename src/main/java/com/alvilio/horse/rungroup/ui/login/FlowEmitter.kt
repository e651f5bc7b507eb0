/*
 * Maps each UiState onto the activity's statusViewUtil, which sets the loading flag, shows or
 * hides loading, and shows error or toast messages.
 */
package com.alvilio.horse.rungroup.ui.login

import app.datastore.reader.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(

    private val scope: CoroutineScope,

    private val activity: ValidateLogonActivity

) : FlowCollector<UiState> {

    /**
     * Each state is handled in full before the next one is collected. emit switches no dispatcher,
     * so the status views are touched on whichever thread runs the collection.
     */
    override suspend fun emit(state: UiState) {

        with(activity) {

            when (state) {

                is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)

                is UiState.LoadingState -> statusViewUtil.showLoading()

                is UiState.Error -> statusViewUtil.showError(state.messageText)

                is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)

                is UiState.Hidden -> statusViewUtil.hideLoading()

            }

        }

    }

}
