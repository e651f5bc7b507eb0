/*
 * Extension functions that collect a flow only while a lifecycle is at or above a given state,
 * launching in the owner's lifecycleScope and returning that Job. collectWhenStarted and
 * collectMappedWithLifecycle go through the local deduplicating flowWithLifecycle.
 * collectWithLifecycle uses the library version, which passes every value through.
 */
package app.lifecycle.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle as flowWithLifecycleLibrary
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Emits only values that differ from the previous one while the lifecycle is at least minActiveState.
// With isFirstCollect = false the first value is only remembered, not emitted.
fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isFirstCollect: Boolean = true,
): Flow<T> = callbackFlow {
    // Declared outside repeatOnLifecycle so it survives stop and start cycles, which means a value
    // equal to the last one sent before a stop is not sent again after the restart.
    var lastValue: T? = null
    lifecycle.repeatOnLifecycle(minActiveState) {
        this@flowWithLifecycle.collect {
            if (lastValue == null && !isFirstCollect) lastValue = it else {
                if (lastValue != it) send(it)
                lastValue = it
            }
        }
    }
    // Reached only when repeatOnLifecycle returns because the lifecycle was destroyed, and close()
    // then ends the callbackFlow.
    lastValue = null
    close()
}

fun <T> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner, // with lifecycle. Via lifecycleScope
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect { block(it) }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner, // with lifecycle. Via lifecycleScope
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycleLibrary(lifecycleOwner.lifecycle, minActiveState).collect { block(it) }
}

fun <T, A> Flow<T>.collectMappedWithLifecycle(
    lifecycleOwner: LifecycleOwner, // with lifecycle. Via lifecycleScope
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    prop1: KProperty1<T, A>,
    block: suspend CoroutineScope.(A) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // Mapping runs after deduplication, so equal mapped values from different source values still
    // reach block.
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).map { prop1.get(it) }.collect { block(it) }
}
