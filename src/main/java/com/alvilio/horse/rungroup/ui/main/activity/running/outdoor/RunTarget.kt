package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import android.content.Context
import app.util.PreferenceStore
import dialog.ConfirmDialog
import dialog.MessageDialog
import java.util.Locale

/**
 * The target set on the run prep: "targetDistance" (kilometres) or "targetDuration" (minutes),
 * its value under "target"; none when neither flag is set.
 */
class RunTarget(val distance: Boolean, val duration: Boolean, val value: Float) {

    val isSet get() = (distance || duration) && value > 0

    fun text(): String = when {
        !isSet -> ""
        distance -> String.format(Locale.US, "目标 %.2f公里", value)
        else -> String.format(Locale.US, "目标 %.2f分钟", value)
    }

    fun reached(km: Double, seconds: Long): Boolean = when {
        !isSet -> false
        distance -> km >= value
        else -> seconds >= value * 60
    }

    companion object {
        /** The target reached: the run ends through [listener]'s buttons. */
        fun showReached(context: Context, listener: ConfirmDialog.DialogListener) {
            MessageDialog.Builder(context).setTitle("提示")
                .setMessage("恭喜完成本次目标，跑步结束")
                .setConfirm("保存").setCancel("结束")
                .setListener(listener).show()
        }

        suspend fun read(context: Context) = RunTarget(
            PreferenceStore.getValue(context, "targetDistance"),
            PreferenceStore.getValue(context, "targetDuration"),
            PreferenceStore.getValue(context, "target")
        )
    }
}
