/*
 * Builds a dialog whose content is one RegexEditText configured from the builder's stored
 * settings. When the dialog confirms or cancels, the builder reports to an OnListener. The setters
 * only store values and take effect when createContentView builds the field, so they must be
 * called before the content view is made.
 */
package app.popup

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.alvilio.horse.baselibrary.view.RegexEditText
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * Text input dialog; the listener gets the entered text on confirm.
 */
class InputDialog {

    interface OnListener {
        fun onConfirm(dialog: BaseDialog?, content: String)

        /**
         * Has an empty default body, so implementers only need onConfirm.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * Both sub-interfaces add nothing to OnListener; either can be passed to setListener.
     */
    interface InputDialogListener : OnListener
    interface Listener : OnListener

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var content: CharSequence? = null
        private var hint: CharSequence? = null
        /**
         * 0 or less means no length filter is installed.
         */
        private var maxLength = 0
        private var inputType = InputType.TYPE_CLASS_TEXT
        private var regex: String? = null
        private var listener: OnListener? = null

        /** The field, once the dialog is made. */
        var editText: RegexEditText? = null
            private set

        fun setContent(text: CharSequence?): Builder = also { content = text }

        fun setHint(text: CharSequence?): Builder = also { hint = text }

        fun setMaxLength(length: Int): Builder = also { maxLength = length }

        fun setInputType(type: Int): Builder = also { inputType = type }

        fun setNumberInput(): Builder = setInputType(InputType.TYPE_CLASS_NUMBER)

        fun setInputRegex(regex: String?): Builder = also { this.regex = regex }

        fun setListener(listener: OnListener?): Builder = also { this.listener = listener }

        override fun createContentView(): View = RegexEditText(context).also { edit ->
            edit.inputType = inputType
            edit.hint = hint
            // Replaces any filters on the field with this single length filter.
            if (maxLength > 0) edit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Only a non-null regex is handed to the field.
            if (regex != null) edit.setInputRegex(regex)
            edit.setText(content)
            // Puts the cursor after the preset content, so typing appends to it.
            edit.setSelection(edit.length())
            val pad = dp(16f).toInt()
            edit.setPadding(pad, pad, pad, pad)
            // Kept for onConfirm, which reads the text from this field.
            editText = edit
        }

        override fun onConfirm(dialog: BaseDialog): Boolean {
            // An empty string is sent when the field was never created or holds no text.
            listener?.onConfirm(dialog, editText?.text?.toString() ?: "")
            // Returns true on every confirm, without checking the entered text.
            return true
        }

        override fun onCancel(dialog: BaseDialog) {
            listener?.onCancel(dialog)
        }
    }
}
