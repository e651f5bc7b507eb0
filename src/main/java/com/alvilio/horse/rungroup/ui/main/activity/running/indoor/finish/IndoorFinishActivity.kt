/*
 * Shows the totals of a finished indoor run and, for a run entered in an event, a certificate card
 * built from the same numbers. The record and the event arrive as Parcelable extras and are read
 * lazily. The share button passes the activity to CertificateUploadLauncher. The companion
 * functions give that code access to the view model, the record, the event and the screenshot
 * file, and a way to hide the buttons.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ActivityIndoorFinishBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The finished indoor run: its record (extra [EXTRA_RECORD]) and, for a run entered in an event,
 * the event (extra [EXTRA_GAME], a [GameUserData]) whose result certificate is uploaded.
 */
class IndoorFinishActivity : BaseActivity<ActivityIndoorFinishBinding>() {

    /**
     * A separate instance from the running screen's; other code reaches it through getViewModelOf.
     */
    private val viewModel: OutdoorRunningViewModel by viewModels()
    /**
     * Null until setScreenshotFile runs; getScreenshotFile throws if it is called before that.
     */
    private var screenshotFile: File? = null
    private val record: PathRecord? by lazy { intent.getParcelableExtra(EXTRA_RECORD) }
    private val resultData: GameUserData? by lazy { intent.getParcelableExtra(EXTRA_GAME) }

    override fun initView() {
        // Without a record, no field is filled in and the layout keeps its defaults.
        val run = record ?: return
        binding.tvDistance.text = String.format(Locale.US, "%.2f", run.distance ?: 0.0)
        binding.tvTime.text = OutdoorRunningViewModel.formatTime(run.duration ?: 0L)
        binding.tvPJPS.text = run.averagePace ?: ""
        binding.tvKilocalorie.text = String.format(Locale.US, "%.1f", run.calorie ?: 0.0)
        binding.tvBuNumber.text = run.getmStepCount().toString()
        binding.tvBuPin.text = run.cadence.toString()
        binding.tvBuFu.text = run.stride.toString()
        // A record with no end time shows the moment this screen opened.
        binding.tvEndTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            .format(Date(run.endTime ?: System.currentTimeMillis()))
        // Without an event, the title reads 室内跑 and the certificate name stays blank.
        val game = resultData?.game?.title
        binding.tvGameName.text = game ?: "室内跑"
        binding.tvGameNameCer.text = game ?: ""
        // The certificate copies the formatted texts, so it shows exactly what the summary shows.
        binding.tvGameMileageCer.text = binding.tvDistance.text
        binding.tvGameSpendTimeCer.text = binding.tvTime.text
        binding.tvCheckCer.visibility = View.GONE
        // Sharing is offered only when an event came in with the record.
        binding.btnShare.visibility = if (resultData != null) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
        // An event run's card is saved as its certificate and uploaded with the result.
        binding.btnShare.setOnClickListener { CertificateUploadLauncher(this, binding)() }
    }

    override fun initData() {
    }

    override fun initStatusBar() {
    }

    override fun initLogic() {
    }

    fun getContext(): Context = this

    /**
     * Exposed for code outside this class; Java callers see it under the JVM name getViewBinding.
     */
    @JvmName("getViewBinding")
    fun getBinding(): ViewBinding = binding

    companion object {
        const val EXTRA_RECORD = "record"
        const val EXTRA_GAME = "gameUserData"

        /** The result is final: the buttons leave the picture that becomes the certificate. */
        fun finishActivity(activity: IndoorFinishActivity) {
            activity.binding.btnBack.visibility = View.GONE
            activity.binding.btnShare.visibility = View.GONE
        }

        fun setScreenshotFile(activity: IndoorFinishActivity, file: File) {
            activity.screenshotFile = file
        }

        fun getScreenshotFile(activity: IndoorFinishActivity): File = activity.screenshotFile!!

        fun getViewModelOf(activity: IndoorFinishActivity): OutdoorRunningViewModel = activity.viewModel

        /**
         * Typed Any?, so callers must cast the result to GameUserData.
         */
        fun getResultData(activity: IndoorFinishActivity): Any? = activity.resultData

        fun getPathRecordOf(activity: IndoorFinishActivity): PathRecord? = activity.record
    }
}
