package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import app.datastore.reader.UiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 按生命周期收集 UI 状态流，并交给 [OutdoorStateCollector] 处理
 *
 * @param flow 要收集的流
 * @param owner LifecycleOwner
 * @param minActiveState 最小活跃状态
 * @param fragment OutdoorRunningFragment 实例，用于获取 loadingHelper
 */
suspend fun CoroutineScope.collectWithLifecycle(
    flow: Flow<UiState>,
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    fragment: OutdoorRunningFragment
) {
    // Collection stops whenever the lifecycle falls below minActiveState and restarts from the
    // upstream flow once it is reached again.
    val lifecycleFlow = flow.flowWithLifecycle(
        lifecycle = owner.lifecycle,
        minActiveState = minActiveState
    )

    // Suspends until the flow completes or the calling scope is cancelled.
    lifecycleFlow.collect(OutdoorStateCollector(this, fragment))
}
