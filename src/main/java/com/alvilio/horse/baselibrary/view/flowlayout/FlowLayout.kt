/*
 * Measures the children in order and starts a new row when the next child would pass the content
 * width; children in rows beyond maxLines are made INVISIBLE during measure. onLayout repeats the
 * same wrapping over the visible children only and places them. setData replaces all children with
 * tags built by createTag, and a tag's click reports the full text even when the tag shows a cut
 * one. Attributes are read once, in init.
 */
package com.alvilio.horse.baselibrary.view.flowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvilio.horse.baselibrary.R

/**
 * Lays its children out in rows, starting a new row when one is full (attributes: FlowLayout
 * styleable). [setData] fills it with a tag per text.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(v: View, content: String)
    }

    /**
     * Both gaps default to 10dp in pixels, and the layout attributes can override them.
     */
    private var itemSpacing = dp(10f)
    private var lineSpacing = dp(10f)
    /**
     * Int.MAX_VALUE means no row limit.
     */
    private var maxLines = Int.MAX_VALUE
    /**
     * 0 means texts are never cut.
     */
    private var textMaxLength = 0
    protected var textColor = Color.DKGRAY
    private var itemClickListener: OnItemClickListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        itemSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, itemSpacing)
        lineSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, lineSpacing)
        maxLines = array.getInt(R.styleable.FlowLayout_maxLines, maxLines)
        textMaxLength = array.getInt(R.styleable.FlowLayout_textMaxLength, 0)
        textColor = array.getColor(R.styleable.FlowLayout_textColor, textColor)
        array.recycle()
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /** One tag per text, in order; a text longer than textMaxLength is cut with "...". */
    fun setData(data: Collection<String>) {
        removeAllViews()
        for (content in data) {
            // Empty strings get no tag.
            if (content.isEmpty()) continue
            // With textMaxLength 4, "abcdefg" shows "abcd...", while a text of exactly 4
            // characters falls outside the range and shows unchanged.
            val shown = if (textMaxLength in 1 until content.length) content.take(textMaxLength) + "..." else content
            val tag = createTag(shown)
            // The listener is read at click time, so it can be set after setData.
            tag.setOnClickListener { itemClickListener?.onItemClick(it, content) }
            addView(tag)
        }
    }

    protected fun createTag(text: CharSequence) = TextView(context).apply {
        this.text = text
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val h = dp(12f)
        val v = dp(5f)
        setPadding(h, v, h, v)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#F5F5F5"))
            cornerRadius = dp(14f).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width available for children, inside the padding.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With no width limit, every child stays on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var rows = 1
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 check stops a child wider than the row from leaving an empty row before
            // itself; it takes a row of its own.
            if (x > 0 && !unbounded && x + child.measuredWidth > maxWidth) {
                rows++
                height += rowHeight + lineSpacing
                x = 0
                rowHeight = 0
            }
            // Rows past maxLines are not shown.
            child.visibility = if (rows > maxLines) INVISIBLE else VISIBLE
            if (rows > maxLines) continue
            // x includes a trailing gap, which widest subtracts: children 50 and 60 wide with
            // spacing 10 give x = 130 and widest = 120.
            x += child.measuredWidth + itemSpacing
            widest = maxOf(widest, x - itemSpacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The last row's height is added once, with no line spacing after it.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Skips both INVISIBLE and GONE children, so rows beyond maxLines take no place.
            if (child.visibility != VISIBLE) continue
            // The same wrap rule as onMeasure, using the width from the actual bounds.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight + lineSpacing
                x = 0
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + itemSpacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    /**
     * Truncates the pixel value toward zero.
     */
    protected fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
