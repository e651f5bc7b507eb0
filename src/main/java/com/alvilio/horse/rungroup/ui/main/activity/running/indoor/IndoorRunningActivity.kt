/*
 * Drives an indoor run from start to upload. The indoor running service broadcasts elapsed time
 * and step counts, each broadcast updates OutdoorRunningViewModel, and showRun repaints the
 * screen, feeds the voice broadcaster and checks the run target. Pause, resume and stop keep the
 * view model and the service in step. finishRun uploads the record, and the observer set in
 * initLogic opens IndoorFinishActivity once the upload returns a PathRecord.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation.startIndoorRunningService
import app.navigation.stopIndoorRunningService
import app.util.GsonUtils
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ActivityIndoorRunningBinding
import com.alvilio.horse.rungroup.keepalive.IndoorRunningService
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish.IndoorFinishActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.RunTarget
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.VoiceBroadcaster
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import dialog.ConfirmDialog
import dialog.MessageDialog
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 室内跑: the indoor run in progress. The indoor running service counts the seconds and steps;
 * the distance is the steps times a stride taken from the user's height.
 */
class IndoorRunningActivity : BaseActivity<ActivityIndoorRunningBinding>() {

    /**
     * Shared with the outdoor screen: it holds the run's seconds, distance and paused flag, and
     * its upload result is what initLogic observes.
     */
    val viewModel: OutdoorRunningViewModel by viewModels()
    /**
     * Computed once, on first use. A height that is blank, non-numeric, zero or negative falls
     * back to DEFAULT_TALL, so with 170 the stride is 170 × 0.45 / 100 = 0.765.
     */
    private val stride by lazy {
        (UserPrefs.tallProvider().toDoubleOrNull()?.takeIf { it > 0 } ?: DEFAULT_TALL) * STRIDE_OF_HEIGHT / 100
    }
    /**
     * Holds no target until initData's coroutine reads the stored one, so early ticks show no
     * target and cannot end the run.
     */
    private var target = RunTarget(false, false, 0f)
    /**
     * Lets the target dialog show only once: after a resume the target is still reached, and
     * without this flag every tick would pause the run and reopen the dialog.
     */
    private var targetDone = false
    private var voice: VoiceBroadcaster? = null

    private val runReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A time broadcast without the extra is skipped rather than passing the 0L default
                // to onTick. A step broadcast without its extra passes 0.
                IndoorRunningService.ACTION_MILLERS -> if (intent.hasExtra("currentMillers")) {
                    viewModel.onTick(intent.getLongExtra("currentMillers", 0L))
                }
                IndoorRunningService.ACTION_STEPS ->
                    viewModel.onIndoorSteps(intent.getIntExtra("stepCount", 0), stride)
            }
            showRun()
        }
    }

    override fun initView() {
        statusViewUtil = LoadingDialog(this)
        showRun()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun initListener() {
        val filter = IntentFilter().apply {
            addAction(IndoorRunningService.ACTION_MILLERS)
            addAction(IndoorRunningService.ACTION_STEPS)
        }
        // From Android 13, a receiver registered at runtime must say whether it is exported. Not
        // exported keeps other apps from delivering to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(runReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(runReceiver, filter)
        }
        binding.tvStartZT.setOnClickListener { if (viewModel.paused) resumeRun() else pauseRun() }
        binding.tvTZ.setOnClickListener { askStop() }
    }

    override fun initData() {
        // The service starts counting before the target and voice token are read, so the first
        // ticks can arrive with no target and no voice.
        startIndoorRunningService(true)
        lifecycleScope.launch {
            target = RunTarget.read(this@IndoorRunningActivity)
            voice = VoiceBroadcaster(PreferenceStore.getValue(this@IndoorRunningActivity, "aliVoiceToken"))
            showRun()
        }
    }

    override fun initStatusBar() {
    }

    override fun initLogic() {
        lifecycleScope.launch {
            FlowLifecycleCollector(viewModel.loadState, this@IndoorRunningActivity, Lifecycle.State.STARTED,
                this@IndoorRunningActivity).collectIn(this)
        }
        // Only a PathRecord result moves on; any other value from the view model is ignored here.
        viewModel.observeInActivity(this) { record ->
            if (record is PathRecord) {
                ToastUtils.showToast("跑步记录已保存")
                lifecycleScope.launch {
                    // A run attached to an event takes the event to the finish screen.
                    val game = GsonUtils.gson.fromJson(PreferenceStore.getValue<String>(this@IndoorRunningActivity,
                        "gameUserData"), GameUserData::class.java)
                    startActivity(Intent(this@IndoorRunningActivity, IndoorFinishActivity::class.java)
                        .putExtra(IndoorFinishActivity.EXTRA_RECORD, record)
                        .apply { game?.let { putExtra(IndoorFinishActivity.EXTRA_GAME, it) } })
                    finish()
                }
            }
        }
    }

    private fun showRun() {
        binding.tvMileageYBS.text = String.format(Locale.US, "%.2f", viewModel.km())
        binding.tvTime.text = OutdoorRunningViewModel.formatTime(viewModel.seconds)
        binding.tvSpeed.text = viewModel.pace()
        binding.tvZTip.visibility = if (viewModel.paused) View.VISIBLE else View.GONE
        binding.tvZTip.text = "已暂停"
        binding.tvMB.text = target.text()
        binding.tvMB.visibility = if (target.isSet) View.VISIBLE else View.GONE
        voice?.onDistance(viewModel.km(), viewModel.seconds)
        // The target reached ends the run: either button saves it.
        if (!targetDone && !viewModel.paused && target.reached(viewModel.km(), viewModel.seconds)) {
            targetDone = true
            pauseRun()
            RunTarget.showReached(this, object : ConfirmDialog.DialogListener {
                override fun onPositive(dialog: BaseDialog?) = finishRun()

                override fun onNegative(dialog: BaseDialog?) = finishRun()
            })
        }
    }

    /**
     * The view model and the service change together: pause goes with
     * startIndoorRunningService(false), and resume goes with true.
     */
    private fun pauseRun() {
        viewModel.pause()
        startIndoorRunningService(false)
        showRun()
    }

    private fun resumeRun() {
        viewModel.resume()
        startIndoorRunningService(true)
        showRun()
    }

    private fun askStop() {
        // Pausing first keeps the clock stopped while the dialog is open; the negative button
        // resumes the run.
        pauseRun()
        // Under 10 metres (for example 9.5), the run is dropped: the service stops and the screen
        // closes with no upload.
        val tooShort = viewModel.distanceMeters < 10
        MessageDialog.Builder(this).setTitle("提示")
            .setMessage(if (tooShort) "本次运动距离过短，无法保存，确定结束吗？" else "确定结束本次跑步吗？")
            .setConfirm("结束").setCancel("继续跑步")
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onPositive(dialog: BaseDialog?) {
                    if (tooShort) {
                        stopIndoorRunningService()
                        finish()
                    } else {
                        finishRun()
                    }
                }

                override fun onNegative(dialog: BaseDialog?) = resumeRun()
            }).show()
    }

    /** Stops the service and uploads the run; the finish screen opens once it is kept. */
    private fun finishRun() {
        stopIndoorRunningService()
        voice?.onFinish(viewModel.km(), viewModel.seconds)
        // A weight that is not a number falls back to 60.0 before the view model builds the
        // record.
        val weight = UserPrefs.weightProvider().toDoubleOrNull() ?: DEFAULT_WEIGHT
        viewModel.uploadRun(viewModel.finishRun(weight), "indoor")
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, so the call is wrapped.
        // The voice engine is released on its own thread.
        runCatching { unregisterReceiver(runReceiver) }
        voice?.release()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_WEIGHT = 60.0
        const val DEFAULT_TALL = 170.0
        const val STRIDE_OF_HEIGHT = 0.45

        fun getStatusLayout(activity: IndoorRunningActivity): LoadingDialog = activity.statusViewUtil
    }
}
