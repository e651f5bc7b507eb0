/*
 * Shows a message in a padded, centred TextView. The text is either set straight on a dialog
 * through setMessage or built through Builder, which stores the text, its gravity and one listener
 * until BaseDialog.Builder asks for the dialog and its content view. Confirm calls the listener's
 * onConfirm and always returns true; cancel calls onCancel. The many listener interfaces, setter
 * names and builder subclasses add nothing: they all lead to OnListener, setListener and Builder.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * Message dialog. Built with [Builder] it asks for a confirmation; made directly, it shows a
 * message alone (the base fragment's "please wait" dialog).
 */
open class MessageDialog(context: Context) : BaseDialog(context) {

    private var messageView: TextView? = null

    fun setMessage(message: CharSequence?) {
        // The first call creates the text view and makes it the content; later calls only change
        // its text.
        val view = messageView ?: messageView(context).also {
            messageView = it
            setContentView(it)
        }
        view.text = message
    }

    /** Called with the dialog when its confirm button is pressed; onCancel for the cancel button. */
    interface OnListener {
        fun onConfirm(dialog: BaseDialog?)

        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * None of these adds a method, so each can be passed anywhere an OnListener is taken.
     */
    interface Listener : OnListener
    interface Callback : OnListener
    interface DialogListener : OnListener
    interface ConfirmListener : OnListener
    interface OnConfirmListener : OnListener
    interface ButtonListener : OnListener
    interface DialogClickListener : OnListener
    interface DialogCallback : OnListener
    interface BaseDialogListener : OnListener

    open class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var message: CharSequence? = null
        private var gravity = Gravity.CENTER
        private var listener: OnListener? = null

        fun setMessage(text: CharSequence?): Builder = also { message = text }

        fun message(text: CharSequence?): Builder = setMessage(text)

        fun showMessage(text: CharSequence?): Builder = setMessage(text)

        /** The gravity 0 keeps the centred text. */
        fun setContent(text: CharSequence?, gravity: Int = 0): Builder = also {
            message = text
            // A nonzero gravity stays for later calls that pass 0.
            if (gravity != 0) this.gravity = gravity
        }

        /**
         * Only one listener is kept; the last of these setters called wins.
         */
        fun setListener(listener: OnListener?): Builder = also { this.listener = listener }

        fun listener(listener: OnListener?): Builder = setListener(listener)

        fun setCallback(listener: OnListener?): Builder = setListener(listener)

        fun setConfirmListener(listener: OnListener?): Builder = setListener(listener)

        fun setOnConfirmListener(listener: OnListener?): Builder = setListener(listener)

        fun setOnDialogListener(listener: OnListener?): Builder = setListener(listener)

        fun setClickListener(listener: OnListener?): Builder = setListener(listener)

        /**
         * The built dialog is a plain MessageDialog, its text view coming from createContentView
         * instead of setMessage.
         */
        override fun newDialog(): BaseDialog = MessageDialog(context)

        override fun createContentView(): View = messageView(context).also {
            it.id = R.id.tv_message_message
            it.gravity = gravity
            it.text = message
        }

        override fun onConfirm(dialog: BaseDialog): Boolean {
            listener?.onConfirm(dialog)
            return true
        }

        override fun onCancel(dialog: BaseDialog) {
            listener?.onCancel(dialog)
        }
    }

    class DialogBuilder(context: Context) : Builder(context)

    class BaseDialogBuilder(context: Context) : Builder(context)

    companion object {
        private fun messageView(context: Context) = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Padding of 20 dp on every side, scaled by screen density, e.g. density 3 gives 60
            // pixels.
            val pad = (20 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
    }
}
