/*
 * The outdoor run screen: a broadcast receiver takes the track, elapsed time and step count from
 * the running service, passes them to the view model and redraws distance, time, pace, target and
 * map after each broadcast. Pausing and resuming switch the view model and the service together,
 * so neither counts on while the other is stopped. Ending a run stops the service, builds the
 * record with the runner's weight and uploads it. When the saved PathRecord comes back, the screen
 * may open the event result screen and then closes. The helper classes around it turn preference
 * and UI-state flows into plain values and dialog calls.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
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
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation.startOutdoorRunningService
import app.navigation.stopOutdoorRunningService
import app.util.GsonUtils
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.ui.main.activity.running.finish.RunningFinishedActivity
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.rungroup.databinding.ActivityOutdoorRunningBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import dialog.MessageDialog
import kotlinx.coroutines.launch
import com.alvilio.horse.rungroup.bean.PathRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call builds a new PathRecord with its no-argument constructor, so callers never share one
 * instance.
 */
object PathRecordProvider : () -> PathRecord {
    override fun invoke(): PathRecord = PathRecord()
}

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Hands out the activity's own store, so view models made through it last as long as that
     * store.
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
        // The caller's producer is used whenever one is given; only a null producer falls back to
        // the activity's default extras.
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
     * Each collection wraps the downstream collector and collects the base flow again, so every
     * collector gets its own pass over the preferences.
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

        // A missing key is emitted as 0L, so an unset value and a stored 0 look the same
        // downstream.
        collector.emit(longValue ?: 0L)
    }


}

class IntPrefFlow(
    private val base: Flow<Preferences>,
    private val key: String
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        val intPrefCollector = IntPrefCollector(collector, key)
        // Works like LongPrefFlow but reads an int key.
        base.collect(intPrefCollector)
    }
}

class IntPrefCollector(
    private val collector: FlowCollector<Int>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val intValue = value[intPreferencesKey(key)]
        // A missing key is emitted as 0.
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

            // flowWithLifecycle cancels the upstream collection when the lifecycle drops below
            // minActiveState and starts it again when it comes back, so dialog calls only happen
            // while the activity is in that state.
            flow.flowWithLifecycle(lifecycle, minActiveState).collect(RunStateCollector1(scope, activity))
    }
}

class RunStateCollector1(
    private val scope: CoroutineScope,
    private val outdoorRunningActivity: OutdoorRunningActivity
) : FlowCollector<UiState> {


    // run state flow collector.
    override suspend fun emit(value: UiState) {
        // Each UiState maps to exactly one call on the activity's loading dialog.
        when (value) {

            is UiState.LoadingState -> {
                outdoorRunningActivity.getBaseDialogOf().showLoadingState()
            }

            is UiState.Hidden -> {
                outdoorRunningActivity.getBaseDialogOf().hideLoading()
            }

            is UiState.ShowToast -> {
                // show toast
                outdoorRunningActivity.getBaseDialogOf().showToast(value.messageText)
            }

            is UiState.Loading ->{
                // The state's showFlag is passed on as is, so one state can both show and hide the
                // loading view.
                outdoorRunningActivity.getBaseDialogOf().setLoading(value.showFlag)
            }

            is UiState.Error -> {
                outdoorRunningActivity.getBaseDialogOf().showError()
            }
        }
    }
}

/**
 * 户外跑: the run in progress. The running service records the track, seconds and steps and
 * broadcasts them; this screen shows distance, time and pace, pauses, resumes and ends the run.
 */
class OutdoorRunningActivity : BaseActivity<ActivityOutdoorRunningBinding>() {

    val viewModel: OutdoorRunningViewModel by viewModels()
    private var mapView: TextureMapView? = null
    /**
     * Until initData reads the saved target, this default has isSet false, so showRun hides the
     * target line.
     */
    private var target = RunTarget(false, false, 0f)
    /**
     * Latch that makes reaching the target pause the run and show its dialog only once per screen.
     */
    private var targetDone = false
    /**
     * Stays null until the initData coroutine finishes; every use goes through ?., so nothing is
     * spoken before then.
     */
    private var voice: VoiceBroadcaster? = null
    // Fixes in a row that the service left out of the track.
    private var droppedFixes = 0

    private val runReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The service sends its whole kept track each time, not a single point; a
                // broadcast without the list is ignored.
                ACTION_LOCATION -> intent.getParcelableArrayListExtra<LatLng>("mPathLinePoints")
                    ?.let { onFix(it) }
                // The time is only taken when the extra is present, so a broadcast without it
                // cannot reset the clock to 0.
                ACTION_MILLERS -> if (intent.hasExtra("currentMillers")) {
                    viewModel.onTick(intent.getLongExtra("currentMillers", 0L))
                }
                ACTION_STEPS -> viewModel.onSteps(intent.getIntExtra("stepCount", 0))
            }
            // Whatever the action, each broadcast ends in a full redraw.
            showRun()
        }
    }

    override fun initView() {
        // Set before anything else, because getBaseDialogOf and the state collector use this
        // dialog.
        statusViewUtil = LoadingDialog(this)
        mapView = TextureMapView(this).also {
            // The map view is created in code, so its lifecycle calls are forwarded by hand in
            // onResume, onPause and onDestroy.
            it.onCreate(null)
            // The height is 600 pixels, because LayoutParams sizes are in pixels.
            binding.lineMap.addView(it, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 600)
        }
        showRun()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun initListener() {
        val filter = IntentFilter().apply {
            addAction(ACTION_LOCATION)
            addAction(ACTION_MILLERS)
            addAction(ACTION_STEPS)
        }
        // From Android 13 the exported flag can be passed; RECEIVER_NOT_EXPORTED keeps this
        // receiver to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(runReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(runReceiver, filter)
        }
        binding.tvStartZT.setOnClickListener {
            if (viewModel.paused) resumeRun() else pauseRun()
        }
        binding.tvTZ.setOnClickListener { askStop() }
        // Leaving the screen leaves the run to the service.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MessageDialog.Builder(this@OutdoorRunningActivity).setTitle("提示")
                    .setMessage("离开本页后，跑步仍在后台记录")
                    .setConfirm("离开").setCancel("知道了")
                    .setListener(LeaveRunScreenListener(this@OutdoorRunningActivity)).show()
            }
        })
    }

    override fun initData() {
        // Starts the service with true; pauseRun makes the same call with false and resumeRun with
        // true.
        startOutdoorRunningService(true)
        lifecycleScope.launch {
            // The target and the voice token are read asynchronously, then redrawn once they are
            // ready.
            target = RunTarget.read(this@OutdoorRunningActivity)
            voice = VoiceBroadcaster(PreferenceStore.getValue(this@OutdoorRunningActivity, "aliVoiceToken"))
            showRun()
        }
    }

    override fun initStatusBar() {
    }

    override fun initLogic() {
        lifecycleScope.launch {
            // Sends the view model's load state to the loading dialog while the activity is at
            // least STARTED.
            FlowLifecycleCollector(viewModel.loadState, this@OutdoorRunningActivity,
                androidx.lifecycle.Lifecycle.State.STARTED, this@OutdoorRunningActivity).collect(this)
        }
        viewModel.observeInActivity(this) {
            // Only a PathRecord result acts; any other value passed to the observer is ignored.
            if (it is PathRecord) {
                ToastUtils.showToast("跑步记录已保存")
                lifecycleScope.launch {
                    // A run attached to an event goes on to the event's result screen.
                    GsonUtils.gson.fromJson(PreferenceStore.getValue<String>(this@OutdoorRunningActivity, "gameUserData"),
                        GameUserData::class.java)?.let { game ->
                        startActivity(Intent(this@OutdoorRunningActivity, RunningFinishedActivity::class.java)
                            .putExtra(PathRecord.RUN_GAME_DATA, game).putExtra(PathRecord.RUN_GAME_MOVEMENT, it))
                    }
                    // Runs whether or not the result screen was started.
                    finish()
                }
            }
        }
    }

    fun getBaseDialogOf(): LoadingDialog = statusViewUtil

    private fun showRun() {
        binding.tvMileageYBS.text = TwoDecimalFormatFactory().format(viewModel.km())
        binding.tvTime.text = OutdoorRunningViewModel.formatTime(viewModel.seconds)
        binding.tvSpeed.text = viewModel.pace()
        // The tip text is fixed; only its visibility follows the pause state.
        binding.tvZTip.visibility = if (viewModel.paused) View.VISIBLE else View.GONE
        binding.tvZTip.text = "已暂停"
        binding.tvMB.text = target.text()
        binding.tvMB.visibility = if (target.isSet) View.VISIBLE else View.GONE
        // Called on every redraw with the current distance and time.
        voice?.onDistance(viewModel.km(), viewModel.seconds)
        val track = viewModel.track
        mapView?.map?.let { map ->
            if (track.size > 1) {
                map.clear()
                map.addPolyline(PolylineOptions().addAll(track).width(12f))
            }
            // The camera follows the newest point at zoom 17, even when the track has only one
            // point.
            track.lastOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17f)) }
        }
        // A target is checked only while running and not yet reached, so resuming after the target
        // dialog does not trigger it again.
        if (!targetDone && !viewModel.paused && target.reached(viewModel.km(), viewModel.seconds)) {
            targetDone = true
            pauseRun()
            RunTarget.showReached(this, TargetReachedListener(this))
        }
    }

    /** A fix the service left out of the track (a jump) is counted; after a few, the runner chooses. */
    private fun onFix(points: List<LatLng>) {
        // A list the same size as the current track means the service dropped the new fix. With 40
        // points stored, a list of 40 adds one to the count and a list of 41 resets it to 0.
        droppedFixes = if (points.size == viewModel.track.size) droppedFixes + 1 else 0
        // The track is updated whether or not the fix was dropped.
        viewModel.onTrack(points)
        // DROPPED_FIXES is 5, so the dialog appears on the fifth dropped fix in a row.
        if (droppedFixes < DROPPED_FIXES) return
        // Reset, so a later dialog needs another five drops in a row.
        droppedFixes = 0
        pauseRun()
        MessageDialog.Builder(this).setTitle("提示")
            .setMessage("定位信号不稳定，偏离的定位点已过滤，结束本次跑步吗？")
            .setConfirm("结束").setCancel("继续跑步")
            .setListener(MapLocationFilterDialogHandler(this)).show()
    }

    private fun pauseRun() {
        viewModel.pause()
        startOutdoorRunningService(false)
        // Redrawn so the paused tip and the button state show at once.
        showRun()
    }

    private fun resumeRun() {
        viewModel.resume()
        startOutdoorRunningService(true)
        showRun()
    }

    /** A run under 10 metres can only be dropped (else it goes on); a longer one pauses, then is saved or resumed. */
    private fun askStop() {
        // A distance of 9.5 metres takes this branch. Here the cancel button says 结束 and the
        // confirm button says 继续跑步, the reverse of the other dialogs.
        if (viewModel.distanceMeters < 10) {
            MessageDialog.Builder(this).setTitle("提示")
                .setMessage("本次运动距离过短，无法保存，确定结束吗？")
                .setCancel("结束").setConfirm("继续跑步")
                .setListener(StopRunDialogHandler(this)).show()
        } else {
            // Paused before asking, so the time does not grow while the dialog is open.
            pauseRun()
            MessageDialog.Builder(this).setTitle("提示")
                .setMessage("确定结束本次跑步吗？")
                .setConfirm("结束").setCancel("继续跑步")
                .setListener(ConfirmStopRunListener(this)).show()
        }
    }

    /** Stops the service and uploads the run; the screen closes once it is kept. */
    private fun finishRun() {
        stopOutdoorRunningService()
        voice?.onFinish(viewModel.km(), viewModel.seconds)
        // A weight that is not a number, for example empty text, falls back to 60.0.
        val weight = UserPrefs.weightProvider().toDoubleOrNull() ?: DEFAULT_WEIGHT
        // finishRun builds the record from the view model's totals, and uploadRun sends it tagged
        // "outdoor". The saved PathRecord then reaches the observer set up in initLogic.
        viewModel.uploadRun(viewModel.finishRun(weight), "outdoor")
    }

    private fun stopRun() {
        // Only stops the service; the screen stays open.
        stopOutdoorRunningService()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, so any failure is
        // swallowed to let the rest of teardown run.
        runCatching { unregisterReceiver(runReceiver) }
        voice?.release()
        mapView?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * These action strings must match the ones the running service broadcasts, or the receiver
         * never fires.
         */
        const val ACTION_LOCATION = "aMapLocation"
        const val ACTION_MILLERS = "OutdoorRunningCurrentMillers"
        const val ACTION_STEPS = "onStepCountListener"
        const val DEFAULT_WEIGHT = 60.0
        const val DROPPED_FIXES = 5

        /**
         * These let the dialog listener classes call the activity's private run controls.
         */
        fun finishRunOf(activity: OutdoorRunningActivity) = activity.finishRun()

        fun resumeRunOf(activity: OutdoorRunningActivity) = activity.resumeRun()

        fun stopRunOf(activity: OutdoorRunningActivity) = activity.stopRun()
    }
}
