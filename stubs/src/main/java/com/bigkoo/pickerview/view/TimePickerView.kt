/*
 * Builds the dialog once in init, starting both pickers at builder.date or the current time, with
 * the date picker bounded by the range; show and dismiss only toggle that dialog. Submit writes
 * the picked values into a copy of that start time, clamps the result to the range and passes it
 * on.
 */
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar

/**
 * Stand-in for Android-PickerView's TimePickerView (the library is not served): a dialog with the
 * platform's date picker (year/month/day) and time picker (hours/minutes) as the builder's type asks.
 * Submit hands the picked time, kept within the range, to the listener.
 */
class TimePickerView(private val builder: TimePickerBuilder) {

    private val dialog = Dialog(builder.context)
    private val datePicker = DatePicker(builder.context)
    private val timePicker = TimePicker(builder.context)
    private val start: Calendar = (builder.date ?: Calendar.getInstance()).clone() as Calendar

    init {
        val context = builder.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(builder.bgColor)
        }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(builder.titleBgColor)
        }
        val cancel = TextView(context).apply {
            text = builder.cancelText
            setTextColor(builder.cancelColor)
            setOnClickListener { dismiss() }
        }
        val title = TextView(context).apply {
            text = builder.titleText
            textSize = builder.titleSize.toFloat()
            setTextColor(builder.titleColor)
            gravity = Gravity.CENTER
        }
        val submit = TextView(context).apply {
            text = builder.submitText
            setTextColor(builder.submitColor)
            setOnClickListener { submit() }
        }
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        for (view in listOf(cancel, submit)) view.setPadding(pad, pad, pad, pad)
        bar.addView(cancel)
        bar.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(submit)
        root.addView(bar)
        val type = builder.type
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null)
        builder.startDate?.let { datePicker.minDate = it.timeInMillis }
        builder.endDate?.let { datePicker.maxDate = it.timeInMillis }
        timePicker.setIs24HourView(true)
        timePicker.hour = start.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = start.get(Calendar.MINUTE)
        if (type.getOrElse(0) { false } || type.getOrElse(1) { false } || type.getOrElse(2) { false }) root.addView(datePicker)
        if (type.getOrElse(3) { false } || type.getOrElse(4) { false }) root.addView(timePicker)
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
    }

    /** The picked time, within the builder's range. */
    fun selectedTime(): Calendar {
        val picked = (start.clone() as Calendar).apply {
            set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute)
        }
        builder.startDate?.let { if (picked.before(it)) picked.timeInMillis = it.timeInMillis }
        builder.endDate?.let { if (picked.after(it)) picked.timeInMillis = it.timeInMillis }
        return picked
    }

    private fun submit() {
        // Passes null as the view, where the library passes the view given to show; seconds and
        // milliseconds are kept from the start time.
        builder.listener.onTimeSelect(selectedTime().time, null)
        dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
