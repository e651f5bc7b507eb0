/*
 * Dialog listener that closes the running screen whichever button is pressed; the positive path
 * first runs the interface's default handling, then finishes the activity.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import dialog.ConfirmDialog.DialogListener

internal class LeaveRunScreenListener(
    private val activity: OutdoorRunningActivity
) : DialogListener {
    override fun onPositive(dialog: BaseDialog?) {
        super.onPositive(dialog)
        activity.finish()
    }

    override fun onNegative(dialog: BaseDialog?) {
        activity.finish()
    }
}
