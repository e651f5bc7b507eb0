package dialog

import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * Confirm dialog of the running screens: the positive / negative answers of a [MessageDialog].
 */
class ConfirmDialog private constructor() {

    /**
     * A [MessageDialog] listener: its confirm button is the positive answer, cancel the negative.
     */
    interface DialogListener : MessageDialog.OnListener {
        fun onPositive(dialog: BaseDialog?) {}

        fun onNegative(dialog: BaseDialog?) {}

        override fun onConfirm(dialog: BaseDialog?) = onPositive(dialog)

        override fun onCancel(dialog: BaseDialog?) = onNegative(dialog)
    }
}
