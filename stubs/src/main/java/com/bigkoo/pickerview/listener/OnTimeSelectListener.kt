package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/**
 * Stand-in for Android-PickerView's time listener (the library is not served): gets the picked time.
 */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
