/*
 * Collects a UiState flow only while the owner's lifecycle is at least minActiveState, and passes
 * each state to a RunStateCollector bound to the fragment.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.datastore.reader.UiState

internal class LifecycleFlowCollectorJob(
    private val flow: Flow<UiState>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: IndoorRunningFragment
) {
    suspend fun run(scope: CoroutineScope) {
        // Below minActiveState the upstream collection is cancelled, and it restarts when the
        // lifecycle comes back; run suspends until the flow ends.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(RunStateCollector(scope, fragment))
    }
}
