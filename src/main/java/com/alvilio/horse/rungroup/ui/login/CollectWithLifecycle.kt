/*
 * Collects UI states only while the owner's lifecycle is at least the given state, stopping below
 * it and restarting on re-entry, and hands each state to a FlowEmitter bound to the activity.
 */
package com.alvilio.horse.rungroup.ui.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.datastore.reader.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun Flow<UiState>.collectWithLifecycle(

    scope: CoroutineScope,

    lifecycleOwner: LifecycleOwner,

    state: Lifecycle.State,

    activity: ValidateLogonActivity

) {

    flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(FlowEmitter(scope, activity))

}
