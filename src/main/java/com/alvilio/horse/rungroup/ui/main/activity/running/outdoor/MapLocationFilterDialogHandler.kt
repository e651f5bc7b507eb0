/*
 * Sends the two buttons of a confirm dialog to static run controls on OutdoorRunningActivity,
 * passing along the activity the handler was built with.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ConfirmDialog.DialogListener

/**
 * Same split as ConfirmStopRunListener: positive finishes the run, negative resumes it.
 */
internal class MapLocationFilterDialogHandler(
    private val activity: OutdoorRunningActivity
) : DialogListener {
    override fun onPositive(dialog: BaseDialog?) {
        // The interface's default positive handling runs first, and only then is the run finished.
        super.onPositive(dialog)
        OutdoorRunningActivity.finishRunOf(activity)
    }

    override fun onNegative(dialog: BaseDialog?) {
        OutdoorRunningActivity.resumeRunOf(activity)
    }
}
