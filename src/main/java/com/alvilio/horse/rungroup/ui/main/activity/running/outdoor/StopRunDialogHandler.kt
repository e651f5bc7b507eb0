/*
 * Confirm dialog listener in which the negative button stops the run and then finishes the
 * activity, while the positive button only runs the interface's default handling.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ConfirmDialog.DialogListener

internal class StopRunDialogHandler(private val activity: OutdoorRunningActivity) : DialogListener {
    override fun onNegative(dialog: BaseDialog?) {
        OutdoorRunningActivity.stopRunOf(activity)
        activity.finish()
    }

    override fun onPositive(dialog: BaseDialog?) {
        super.onPositive(dialog)
    }
}
