package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.datastore.reader.UiState
import com.alvilio.horse.rungroup.bean.PathRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object PathRecordProvider : () -> PathRecord {
    /**
     * Each call returns a new, separate PathRecord.
     */
    override fun invoke(): PathRecord = PathRecord()
}

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * View models are stored in the activity's own store, so they share its scope.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins. The activity's default extras are used only when no
        // producer is given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/**
 * flow converse
 */
class LongPrefFlow(
    private val base: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    /**
     * Each collect wraps the caller's collector and collects the base flow again, so every
     * collector gets its own upstream subscription.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        val longPrefCollector = LongPrefCollector(collector, key)
        base.collect(longPrefCollector)
    }
}

class LongPrefCollector(
    private val collector: FlowCollector<Long>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val longValue = value[longPreferencesKey(key)]

        // A missing key emits 0L, so an absent value and a stored zero look the same to
        // collectors.
        collector.emit(longValue ?: 0L)
    }


}

class IntPrefFlow(
    private val base: Flow<Preferences>,
    private val key: String
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        val intPrefCollector = IntPrefCollector(collector, key)
        base.collect(intPrefCollector)
    }
}

class IntPrefCollector(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val intValue = value[intPreferencesKey(key)]
        // A missing key emits 0, so an absent value and a stored zero look the same to collectors.
        collector.emit(intValue ?: 0)
    }
}

class FlowLifecycleCollector(
    private val flow: Flow<UiState>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val activity: OutdoorRunningActivity
) {
    suspend fun collect(scope: CoroutineScope) {
            val lifecycle = lifecycleOwner.lifecycle

            // Collection stops while the lifecycle is below minActiveState and restarts when it
            // rises again, so states emitted in between may never reach the dialog.
            flow.flowWithLifecycle(lifecycle, minActiveState).collect(RunStateCollector1(scope, activity))
    }
}

class RunStateCollector1(
    private val scope: CoroutineScope,
    private val outdoorRunningActivity: OutdoorRunningActivity
) : FlowCollector<UiState> {


    // run state flow collector.
    override suspend fun emit(value: UiState) {
        when (value) {

            is UiState.LoadingState -> {
                outdoorRunningActivity.getBaseDialogOf().showLoading(value.message)
            }

            is UiState.Hidden -> {
                outdoorRunningActivity.getBaseDialogOf().hideLoading()
            }

            is UiState.ShowToast -> {
                // show toast
                outdoorRunningActivity.getBaseDialogOf().showToast(value.messageText)
            }

            is UiState.Loading ->{
                outdoorRunningActivity.getBaseDialogOf().setLoading(value.showFlag)
            }

            is UiState.Error -> {
                outdoorRunningActivity.getBaseDialogOf().showError()
            }
        }
    }
}
