package com.alvilio.horse.baselibrary.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.alvilio.horse.baselibrary.R

/**
 * Base of the project's dialogs. Each dialog is made by a [Builder]: a title, the builder's own
 * content, and a cancel / confirm button row, with the ids of the baselibrary ui_dialog frame
 * (tv_ui_title, ll_ui_container, v_ui_line, tv_ui_cancel, tv_ui_confirm).
 */
open class BaseDialog(context: Context) : AppCompatDialog(context) {

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B>>(val context: Context) {

        private var title: CharSequence? = null
        private var confirmText: CharSequence? = "确定"
        private var cancelText: CharSequence? = "取消"
        private var cancelable = true
        private var autoDismiss = true
        private val visibilities = LinkedHashMap<Int, Int>()

        /** The dialog made by [create], or null before. */
        var dialog: BaseDialog? = null
            private set

        protected val self: B get() = this as B

        fun setTitle(text: CharSequence?): B = self.also { title = text }

        fun title(text: CharSequence?): B = setTitle(text)

        fun setConfirm(text: CharSequence?): B = self.also { confirmText = text }

        fun setConfirmText(text: CharSequence?): B = setConfirm(text)

        fun setPositiveText(text: CharSequence?): B = setConfirm(text)

        fun setPositiveButton(text: CharSequence?): B = setConfirm(text)

        /** A null text hides the cancel button and the line beside it. */
        fun setCancel(text: CharSequence?): B = self.also { cancelText = text }

        fun setCancelText(text: CharSequence?): B = setCancel(text)

        fun setNegativeText(text: CharSequence?): B = setCancel(text)

        fun setNegativeButton(text: CharSequence?): B = setCancel(text)

        fun setCancelable(cancelable: Boolean): B = self.also { this.cancelable = cancelable }

        /** With false, the confirm button leaves the dialog open; the listener dismisses it. */
        fun setAutoDismiss(dismiss: Boolean): B = self.also { autoDismiss = dismiss }

        /** Sets the visibility of a view of the frame by its id, once the dialog is made. */
        fun setViewVisibility(id: Int, visibility: Int): B = self.also { visibilities[id] = visibility }

        /** The builder's own content, placed between the title and the buttons. */
        protected abstract fun createContentView(): View

        /** Called by the confirm button; false keeps the dialog open whatever autoDismiss says. */
        protected open fun onConfirm(dialog: BaseDialog): Boolean = true

        protected open fun onCancel(dialog: BaseDialog) {}

        protected open fun newDialog(): BaseDialog = BaseDialog(context)

        open fun create(): BaseDialog {
            val dialog = newDialog()
            val frame = LinearLayout(context).apply {
                id = R.id.ll_ui_container
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = dp(12f)
                }
            }
            val titleView = TextView(context).apply {
                id = R.id.tv_ui_title
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text = title
                val pad = dp(16f).toInt()
                setPadding(pad, pad, pad, 0)
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            frame.addView(titleView)
            frame.addView(createContentView(), LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val cancelView = button(cancelText, Color.GRAY).apply { id = R.id.tv_ui_cancel }
            val line = View(context).apply {
                id = R.id.v_ui_line
                setBackgroundColor(Color.LTGRAY)
            }
            val confirmView = button(confirmText, Color.parseColor("#165EE9")).apply { id = R.id.tv_ui_confirm }
            buttons.addView(cancelView, LinearLayout.LayoutParams(0, dp(48f).toInt(), 1f))
            buttons.addView(line, LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
            buttons.addView(confirmView, LinearLayout.LayoutParams(0, dp(48f).toInt(), 1f))
            if (cancelText == null) {
                cancelView.visibility = View.GONE
                line.visibility = View.GONE
            }
            frame.addView(buttons)
            cancelView.setOnClickListener {
                dialog.dismiss()
                onCancel(dialog)
            }
            confirmView.setOnClickListener {
                if (onConfirm(dialog) && autoDismiss) dialog.dismiss()
            }
            for ((id, visibility) in visibilities) frame.findViewById<View>(id)?.visibility = visibility
            dialog.setContentView(frame, ViewGroup.LayoutParams(
                (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)
            this.dialog = dialog
            return dialog
        }

        /** Shows the dialog, made on the first call; [dialog] holds it. */
        open fun show() {
            (this.dialog ?: create()).show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        protected fun dp(value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

        private fun button(text: CharSequence?, color: Int) = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            this.text = text
        }
    }
}
