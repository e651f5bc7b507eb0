/*
 * Holds the settings that TimePickerView reads when build is called. Unlike the library, the
 * seconds flag (type index 5) and cyclic are stored here but never used by the view.
 */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (the library is not served): the settings of a
 * TimePickerView, the platform's date and time pickers in a dialog.
 */
class TimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {

    /** Year, month, day, hours, minutes, seconds: which of them are picked. */
    var type = booleanArrayOf(true, true, true, false, false, false)
    var cancelText = "Cancel"
    var submitText = "Submit"
    var titleText = ""
    var titleSize = 18
    var titleColor = Color.BLACK
    var titleBgColor = Color.WHITE
    var bgColor = Color.WHITE
    var submitColor = Color.BLUE
    var cancelColor = Color.GRAY
    var outSideCancelable = true
    var cyclic = false
    var date: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null

    fun setType(type: BooleanArray) = also { this.type = type }
    fun setCancelText(text: String) = also { cancelText = text }
    fun setSubmitText(text: String) = also { submitText = text }
    fun setTitleText(text: String) = also { titleText = text }
    fun setTitleSize(size: Int) = also { titleSize = size }
    fun setTitleColor(color: Int) = also { titleColor = color }
    fun setTitleBgColor(color: Int) = also { titleBgColor = color }
    fun setBgColor(color: Int) = also { bgColor = color }
    fun setSubmitColor(color: Int) = also { submitColor = color }
    fun setCancelColor(color: Int) = also { cancelColor = color }
    fun setOutSideCancelable(cancelable: Boolean) = also { outSideCancelable = cancelable }
    fun isCyclic(cyclic: Boolean) = also { this.cyclic = cyclic }
    fun setDate(date: Calendar?) = also { this.date = date }
    fun setRangeDate(start: Calendar?, end: Calendar?) = also {
        startDate = start
        endDate = end
    }

    fun build() = TimePickerView(this)
}
