/*
 * Collects a UiState flow only while the owner's lifecycle is at or above minActiveState,
 * cancelling collection below that state and restarting it above it, and hands each state to a
 * ProgressStateHandler bound to the activity.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import app.datastore.reader.UiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowLifecycleCollector(
    private val flow: Flow<UiState>,
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val activity: IndoorRunningActivity,
) {
    suspend fun collectIn(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, minActiveState).collect(ProgressStateHandler(scope, activity))
    }
}
