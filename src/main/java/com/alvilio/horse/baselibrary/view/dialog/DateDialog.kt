/*
 * A BaseDialog whose Builder keeps year, month and day as plain ints and shows three wheels: the
 * years from startYear to endYear, the 12 months, and the days of the chosen month. A change of
 * year or month rebuilds the day wheel and clamps the day, so the stored date stays valid. The
 * Builder's newDialog makes a DateDialog that holds the builder, and DateDialog.setListener passes
 * its listener on to that builder. The listener interfaces map their own method names onto
 * onSelected.
 */
package com.alvilio.horse.baselibrary.view.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.wheel.ListWheelAdapter
import com.alvilio.horse.baselibrary.view.wheel.WheelView
import java.util.Calendar

/**
 * Date picker dialog: year, month and day wheels; the listener gets the picked date (month 1-12).
 */
class DateDialog(context: Context, private val builder: Builder) : BaseDialog(context) {

    /**
     * The builder reads its listener only on confirm, so setting it after create still takes
     * effect.
     */
    fun setListener(listener: OnListener?): DateDialog = also { builder.setListener(listener) }

    interface OnListener {
        fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int)

        fun onCancel(dialog: BaseDialog?) {}
    }

    interface OnDateSelectedListener : OnListener

    /**
     * Implementers of this interface write only onDateSelected, which onSelected calls.
     */
    interface Listener : OnListener {
        fun onDateSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int)

        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) =
            onDateSelected(dialog, year, month, day)
    }

    /**
     * Works the same way for onDateSet.
     */
    interface OnDateSetListener : OnListener {
        fun onDateSet(dialog: BaseDialog?, year: Int, month: Int, day: Int)

        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) =
            onDateSet(dialog, year, month, day)
    }

    class Builder @JvmOverloads constructor(
        context: Context,
        private val startYear: Int = Calendar.getInstance().get(Calendar.YEAR) - 100,
        private val endYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    ) : BaseDialog.Builder<Builder>(context) {

        private var listener: OnListener? = null
        private var ignoreDay = false
        private var year: Int
        private var month: Int
        private var day: Int
        private var yearWheel: WheelView? = null
        private var monthWheel: WheelView? = null
        private var dayWheel: WheelView? = null

        init {
            val today = Calendar.getInstance()
            // Clamped so that year - startYear is a valid position on the year wheel.
            year = today.get(Calendar.YEAR).coerceIn(startYear, endYear)
            // Calendar months start at 0, while this builder keeps months as 1-12.
            month = today.get(Calendar.MONTH) + 1
            // Not clamped here; setDate and refreshDays clamp the day.
            day = today.get(Calendar.DAY_OF_MONTH)
        }

        fun setListener(listener: OnListener?): Builder = also { this.listener = listener }

        /** Hides the day wheel (a month is picked). */
        fun setIgnoreDay(): Builder = also { ignoreDay = true }

        /** Opens on this date: the first three numbers of the text ("2024-03-07", "2024.3.7") or "20240307". */
        fun setDate(date: String?): Builder = also {
            // A null text leaves the current date unchanged.
            val text = date ?: return@also
            var numbers = Regex("\\d+").findAll(text).map { it.value }.toList()
            // A single eight-digit run splits as 4 + 2 + 2: "19991231" gives 1999, 12 and 31.
            if (numbers.size == 1 && numbers[0].length == 8) {
                numbers = listOf(numbers[0].substring(0, 4), numbers[0].substring(4, 6), numbers[0].substring(6, 8))
            }
            // A missing field, or one too large for Int, keeps its current value.
            numbers.getOrNull(0)?.toIntOrNull()?.let { year = it.coerceIn(startYear, endYear) }
            numbers.getOrNull(1)?.toIntOrNull()?.let { month = it.coerceIn(1, 12) }
            numbers.getOrNull(2)?.toIntOrNull()?.let { day = it }
            // The day is clamped after both year and month are set: 31 with month 2 in a non-leap
            // year becomes 28.
            day = day.coerceIn(1, daysOf(year, month))
            // Before createContentView the wheels are null, and the stored values set the wheels
            // once they are built.
            yearWheel?.currentItem = year - startYear
            monthWheel?.currentItem = month - 1
            refreshDays()
        }

        /**
         * create in the base class makes its dialog through this method, so the cast in create
         * holds.
         */
        override fun newDialog(): BaseDialog = DateDialog(context, this)

        override fun create(): DateDialog = super.create() as DateDialog

        override fun createContentView(): View {
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val years = (startYear..endYear).map { "${it}年" }.toMutableList()
            val months = (1..12).map { "${it}月" }.toMutableList()
            // A year change rebuilds the days too, because February's length depends on the year.
            yearWheel = wheel(row, years, year - startYear) { year = startYear + it; refreshDays() }
            monthWheel = wheel(row, months, month - 1) { month = it + 1; refreshDays() }
            // The day wheel starts empty; refreshDays fills it only after it has been assigned,
            // because refreshDays returns early while dayWheel is null.
            dayWheel = wheel(row, ArrayList(), 0) { day = it + 1 }
            refreshDays()
            // When the day wheel is hidden, the day is still tracked and still reported on
            // confirm.
            if (ignoreDay) dayWheel?.visibility = View.GONE
            return row
        }

        private fun wheel(row: LinearLayout, items: MutableList<String>, current: Int, onPick: (Int) -> Unit) =
            WheelView(context).also { wheel ->
                wheel.setAdapter(ListWheelAdapter(items))
                wheel.currentItem = current
                wheel.setOnItemSelectedListener { onPick(it) }
                row.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }

        /** The day list follows the month; a day past its end becomes the last day. */
        private fun refreshDays() {
            val days = daysOf(year, month)
            // Example: day 31 after switching to April becomes 30.
            day = day.coerceIn(1, days)
            // Before the content exists, this only clamps the stored day.
            val wheel = dayWheel ?: return
            wheel.setAdapter(ListWheelAdapter((1..days).map { "${it}日" }.toMutableList()))
            wheel.currentItem = day - 1
        }

        override fun onConfirm(dialog: BaseDialog): Boolean {
            listener?.onSelected(dialog, year, month, day)
            return true
        }

        override fun onCancel(dialog: BaseDialog) {
            listener?.onCancel(dialog)
        }

        private fun daysOf(year: Int, month: Int): Int = Calendar.getInstance().run {
            // clear drops the current time fields, so only the year and month set here decide
            // getActualMaximum (for example 29 for year 2024, month 2).
            clear()
            set(year, month - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }
}
