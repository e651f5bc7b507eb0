/*
 * Draws a vertical picker column from a ListWheelAdapter, with the item at currentItem in the
 * middle between two divider lines and its neighbours stacked one itemHeight apart. Touch moves
 * shift the column by offset. Whenever offset passes a whole item, the current index advances and
 * offset is pulled back by that many rows. Release rounds to the nearest row, zeroes offset and
 * notifies the listener. Measuring, drawing and touch all size rows as textSize times
 * lineSpacingMultiplier.
 */
package com.alvilio.horse.baselibrary.view.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import app.wheel.ListWheelAdapter
import com.alvilio.horse.baselibrary.R
import kotlin.math.roundToInt

/**
 * Wheel picker: shows the adapter's items in a column, the centred one being the current item.
 * Dragging moves the column; on release it settles on the nearest item and tells the listener.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class DividerType { FILL, WRAP, CIRCLE }

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var adapter: ListWheelAdapter? = null
    private var listener: OnItemSelectedListener? = null
    private var textSize = sp(18f)
    private var lineSpacingMultiplier = 1.6f
    private var textColorCenter = Color.BLACK
    private var textColorOut = Color.GRAY
    private var dividerColor = Color.LTGRAY
    private var dividerType = DividerType.FILL
    private var cyclic = false
    private var visibleItems = 5
    /**
     * Pixel shift of the column from rest, positive moving items down; ACTION_MOVE keeps it under
     * one row except at the ends of a non-cyclic list.
     */
    private var offset = 0f
    private var lastY = 0f

    var currentItem = 0
        set(value) {
            // Every assignment is clamped and drops the drag offset, so setting it mid-drag snaps
            // the column to rest.
            field = clamp(value)
            offset = 0f
            invalidate()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.pickerview)
        textSize = array.getDimension(R.styleable.pickerview_wheelview_textSize, textSize)
        textColorCenter = array.getColor(R.styleable.pickerview_wheelview_textColorCenter, textColorCenter)
        textColorOut = array.getColor(R.styleable.pickerview_wheelview_textColorOut, textColorOut)
        dividerColor = array.getColor(R.styleable.pickerview_wheelview_dividerColor, dividerColor)
        lineSpacingMultiplier = array.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, lineSpacingMultiplier)
        array.recycle()
    }

    fun setAdapter(adapter: ListWheelAdapter?) {
        this.adapter = adapter
        // Self-assignment reruns the setter against the new count: index 7 with 3 items becomes 2,
        // or 1 when cyclic.
        currentItem = currentItem
        requestLayout()
    }

    fun getAdapter(): ListWheelAdapter? = adapter

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /** Text size in sp. */
    fun setTextSize(size: Float) {
        textSize = sp(size)
        requestLayout()
    }

    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
        requestLayout()
    }

    fun setDividerType(type: DividerType) {
        dividerType = type
        invalidate()
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
    }

    private val count get() = adapter?.getItemsCount() ?: 0

    private val itemHeight get() = textSize * lineSpacingMultiplier

    private fun clamp(index: Int): Int = when {
        count == 0 -> 0
        // floorMod keeps wrapped indices non-negative: with 5 items, -1 becomes 4 and 5 becomes 0.
        cyclic -> Math.floorMod(index, count)
        else -> index.coerceIn(0, count - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is visibleItems rows, e.g. a 30 px text size gives 48 px rows and 240 px for
        // five.
        val height = (itemHeight * visibleItems).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val adapter = adapter ?: return
        if (count == 0) return
        val centerY = height / 2f
        paint.textSize = textSize
        // One extra row beyond each half, so with five visible items rows -3..3 are drawn and a
        // row scrolling in is not blank.
        val half = visibleItems / 2 + 1
        for (i in -half..half) {
            var index = currentItem + i
            if (cyclic) index = Math.floorMod(index, count) else if (index !in 0 until count) continue
            val y = centerY + i * itemHeight + offset
            // The middle row keeps the centre colour only while it is less than half a row from
            // the middle.
            paint.color = if (i == 0 && Math.abs(offset) < itemHeight / 2) textColorCenter else textColorOut
            // Subtracting half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(adapter.getItem(index), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
        paint.color = dividerColor
        // Any type other than FILL draws the lines across the middle half of the width.
        val left = if (dividerType == DividerType.FILL) 0f else width / 4f
        val right = if (dividerType == DividerType.FILL) width.toFloat() else width * 3 / 4f
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paint)
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Stops a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                // Moving a whole item up shows the next one.
                val steps = (-offset / itemHeight).toInt()
                if (steps != 0) {
                    val next = clamp(currentItem + steps)
                    // Only rows actually moved are given back, so -100 becomes -4; at a non-cyclic
                    // end clamp returns the same index and offset keeps growing with the finger.
                    offset += (if (cyclic) steps else next - currentItem) * itemHeight
                    // notify false keeps the leftover fraction of offset, which the currentItem
                    // setter would otherwise clear.
                    setCurrent(next, notify = false)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Rounds to the nearest row: offset -30 with 48 px rows gives 0.625, rounded to 1,
                // so the next item is chosen and offset returns to 0.
                setCurrent(clamp(currentItem + (-offset / itemHeight).roundToInt()), notify = true)
                performClick()
            }
        }
        // Consuming every event, DOWN included, is what lets the later MOVE and UP events reach
        // this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun setCurrent(index: Int, notify: Boolean) {
        // Read before the currentItem setter zeroes offset.
        val keep = if (notify) 0f else offset
        currentItem = index
        offset = keep
        if (notify) listener?.onItemSelected(currentItem)
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
