/*
 * Routes each UiState to the matching statusViewUtil method on the fragment, passing showFlag for
 * Loading and messageText for ShowToast and Error.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.reader.UiState

internal class RunStateCollector<T : UiState> constructor(
    private val scope: CoroutineScope,
    private val fragment: IndoorRunningFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value matching none of these five subtypes is dropped, because this when is a
        // statement without an else branch.
        when (value) {
            is UiState.Loading -> fragment.statusViewUtil.onLoading(value.showFlag)
            is UiState.Hidden -> fragment.statusViewUtil.onHidden()
            is UiState.LoadingState -> fragment.statusViewUtil.onLoadingState()
            is UiState.ShowToast -> fragment.statusViewUtil.onShowToast(value.messageText)
            is UiState.Error -> fragment.statusViewUtil.onError(value.messageText)
        }
    }
}
