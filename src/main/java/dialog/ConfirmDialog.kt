package dialog

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * Confirm dialog of the running screens: the positive / negative answers of a [MessageDialog].
 */
class ConfirmDialog private constructor() {

    interface DialogListener {
        fun onPositive(dialog: BaseDialog?)

        fun onNegative(dialog: BaseDialog?)
    }
}
