/*
 * Routes the stop dialog's two buttons to OutdoorRunningActivity's companion helpers, so the
 * listener itself holds no run state.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ConfirmDialog.DialogListener

/**
 * Positive finishes the run through the activity; negative resumes it instead.
 */
internal class ConfirmStopRunListener(
    private val activity: OutdoorRunningActivity
) : DialogListener {
    override fun onPositive(dialog: BaseDialog?) {
        // The default onPositive runs first, and the run is finished after it.
        super.onPositive(dialog)
        OutdoorRunningActivity.finishRunOf(activity)
    }

    override fun onNegative(dialog: BaseDialog?) {
        OutdoorRunningActivity.resumeRunOf(activity)
    }
}
