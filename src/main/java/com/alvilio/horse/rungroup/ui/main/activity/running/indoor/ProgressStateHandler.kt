/*
 * Routes each emitted UiState to the activity's status layout, turning error, loading, toast and
 * hidden states into the matching layout call.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import app.datastore.reader.UiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressStateHandler(
    private val scope: CoroutineScope,
    private val activity: IndoorRunningActivity,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        // Each branch looks the layout up again through IndoorRunningActivity.getStatusLayout, so
        // the current layout is used for every state; Loading passes its showFlag, while Error and
        // ShowToast pass their messageText.
        when (value) {
            is UiState.Error -> IndoorRunningActivity.getStatusLayout(activity).showError(value.messageText)
            is UiState.LoadingState -> IndoorRunningActivity.getStatusLayout(activity).showLoadingState()
            is UiState.Loading -> IndoorRunningActivity.getStatusLayout(activity).showLoading(value.showFlag)
            is UiState.ShowToast -> IndoorRunningActivity.getStatusLayout(activity).showToast(value.messageText)
            is UiState.Hidden -> IndoorRunningActivity.getStatusLayout(activity).hide()
        }
    }
}
