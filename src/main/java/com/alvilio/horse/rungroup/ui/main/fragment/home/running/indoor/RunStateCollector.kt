package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.reader.UiState

internal class RunStateCollector<T : UiState> constructor(
    private val scope: CoroutineScope,
    private val fragment: IndoorRunningFragment
) : FlowCollector<T> {
    /**
     * States go to fragment.loadingDialog in arrival order. Any UiState not matched here has no
     * effect.
     */
    override suspend fun emit(value: T) {
        when (value) {
            is UiState.Loading -> fragment.loadingDialog.onLoading(value.showFlag)
            is UiState.Hidden -> fragment.loadingDialog.onHidden()
            is UiState.LoadingState -> fragment.loadingDialog.onLoadingState()
            is UiState.ShowToast -> fragment.loadingDialog.onShowToast(value.messageText)
            is UiState.Error -> fragment.loadingDialog.onError(value.messageText)
        }
    }
}
