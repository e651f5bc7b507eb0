/*
 * Turns each emitted UiState into a call on the fragment's statusViewUtil, so a lifecycle-bound
 * flow can drive the loading, error and toast views.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import app.datastore.reader.UiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将收到的 UI 状态交给 loadingHelper 处理
 */
class OutdoorStateCollector(
    private val scope: CoroutineScope,
    private val fragment: OutdoorRunningFragment
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is UiState.Error -> {
                fragment.statusViewUtil.showError(value.messageText)
            }

            is UiState.LoadingState -> {
                fragment.statusViewUtil.showLoading()
            }

            is UiState.Loading -> {
                // Loading carries a flag that goes straight to setLoading, while LoadingState
                // always shows the loading view.
                fragment.statusViewUtil.setLoading(value.showFlag)
            }

            is UiState.ShowToast -> {
                fragment.statusViewUtil.showToast(value.messageText)
            }

            is UiState.Hidden -> {
                // Hidden only hides the loading view; no message is shown.
                fragment.statusViewUtil.hideLoading()
            }
        }
    }
}
