package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ConfirmDialog.DialogListener

/**
 * Unlike ConfirmStopRunListener, the negative button also finishes the run, so neither choice resumes it.
 */
internal class TargetReachedListener(
    private val activity: OutdoorRunningActivity
) : DialogListener {
    override fun onPositive(dialog: BaseDialog?) {
        super.onPositive(dialog)
        OutdoorRunningActivity.finishRunOf(activity)
    }

    override fun onNegative(dialog: BaseDialog?) {
        OutdoorRunningActivity.finishRunOf(activity)
    }
}
