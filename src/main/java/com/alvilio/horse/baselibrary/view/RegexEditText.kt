package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.alvilio.horse.baselibrary.R
import java.util.regex.Pattern

/**
 * EditText that takes only input keeping its whole text a match of a regex (app:inputRegex, or
 * app:regexType for one of the given rules). Clearing is always allowed.
 */
open class RegexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), InputFilter {

    private var pattern: Pattern? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText)
        if (array.hasValue(R.styleable.RegexEditText_inputRegex)) {
            setInputRegex(array.getString(R.styleable.RegexEditText_inputRegex))
        } else if (array.hasValue(R.styleable.RegexEditText_regexType)) {
            setInputRegex(regexOf(array.getInt(R.styleable.RegexEditText_regexType, 0)))
        }
        array.recycle()
    }

    fun setInputRegex(regex: String?) {
        pattern = if (regex.isNullOrEmpty()) null else Pattern.compile(regex)
        // This filter goes first, before any length filter set earlier.
        val others = filters.filter { it !== this }
        filters = arrayOf<InputFilter>(this) + others
    }

    fun getInputRegex(): String? = pattern?.pattern()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val pattern = pattern ?: return null
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        if (result.isEmpty() || pattern.matcher(result).matches()) return null
        // Refused: the text stays as it was.
        return dest.subSequence(dstart, dend)
    }

    companion object {
        /** Phone number: a 1 then up to ten digits. */
        const val REGEX_MOBILE = "[1]\\d{0,10}"
        const val REGEX_CHINESE = "[\\u4e00-\\u9fa5]*"
        const val REGEX_ENGLISH = "[a-zA-Z]*"
        /** A whole number without a leading zero. */
        const val REGEX_COUNT = "[1-9]\\d*"
        /** Chinese, letters and digits. */
        const val REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z\\d]*"
        const val REGEX_NONNULL = "\\S+"

        /** app:regexType: 1 mobile, 2 chinese, 3 english, 4 count, 5 name, 6 nonnull. */
        fun regexOf(type: Int): String? = when (type) {
            1 -> REGEX_MOBILE
            2 -> REGEX_CHINESE
            3 -> REGEX_ENGLISH
            4 -> REGEX_COUNT
            5 -> REGEX_NAME
            6 -> REGEX_NONNULL
            else -> null
        }
    }
}
