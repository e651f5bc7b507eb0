package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.alvilio.horse.baselibrary.R

/**
 * Password field with an eye icon at its end; a tap on it shows or hides the password.
 */
open class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr) {

    private val hiddenIcon = icon(R.mipmap.password_off_ic)
    private val shownIcon = icon(R.mipmap.password_on_ic)

    var isPasswordShown = false
        private set

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        showPassword(false)
    }

    fun showPassword(show: Boolean) {
        isPasswordShown = show
        val selection = selectionEnd
        transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        if (selection >= 0) setSelection(selection.coerceAtMost(length()))
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) shownIcon else hiddenIcon, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()) {
            showPassword(!isPasswordShown)
            return true
        }
        return super.onTouchEvent(event)
    }

    /** A missing icon falls back to the platform's view icon. */
    private fun icon(id: Int): Drawable? =
        (runCatching { ContextCompat.getDrawable(context, id) }.getOrNull()
            ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view))?.also {
            val size = (20 * resources.displayMetrics.density).toInt()
            it.setBounds(0, 0, size, size)
        }
}
