/*
 * Handles the confirm button of the activity-recognition dialog, either requesting the
 * ACTIVITY_RECOGNITION permission or going straight to locateUserOf. Only onConfirm is overridden
 * here.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import android.os.Build
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.requestFragmentPermissions
import dialog.MessageDialog

class PermissionDialogCallback(private val fragment: OutdoorRunningFragment) : MessageDialog.OnListener {
    override fun onConfirm(dialog: BaseDialog?) {
        // ACTIVITY_RECOGNITION is a runtime permission from API 29 on, so below that there is
        // nothing to request and locateUserOf runs at once.
        if (Build.VERSION.SDK_INT >= 29) {
            fragment.requestFragmentPermissions(
                arrayOf(
                    "android.permission.ACTIVITY_RECOGNITION"
                ),
                OnPermissionGrantedAction(fragment)
            )
        } else {
            fragment.locateUserOf()
        }
    }
}
