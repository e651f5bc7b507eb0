/*
 * Draws one rounded rectangle per page in a left-to-right row, with the current page using the
 * selected radius, ratio and colour. Setting pageCount changes the total width, so it requests a
 * layout as well as a redraw, while currentPage only redraws. The setters only store values in
 * pixels (dp times density), and those values take effect at the next measure and draw.
 */
package com.alvilio.horse.baselibrary.view.banner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Page indicator of a BannerView: a dot per page, the current one drawn in the selected colour
 * and size. Sizes are in dp; a width is radius × ratio.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val density = resources.displayMetrics.density
    /**
     * A dot is 2 × radius high, so this default gives a 6dp dot.
     */
    private var radius = 3f * density
    private var ratio = 1f
    private var selectedRadius = 3f * density
    private var selectedRatio = 1f
    private var spacing = 5f * density
    private var style = 0
    private var color = Color.GRAY
    private var selectedColor = Color.WHITE

    var pageCount = 0
        set(value) {
            // More or fewer pages change the measured width, so a new layout is requested as well
            // as a redraw.
            field = value
            requestLayout()
            invalidate()
        }

    var currentPage = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Multiplies the diameter: a 3dp radius with ratio 2 draws a bar 12dp wide and 6dp high.
     */
    fun setIndicatorRatio(ratio: Float) = also { this.ratio = ratio }

    fun setIndicatorWidth(ratio: Float) = setIndicatorRatio(ratio)

    fun setIndicatorRadius(radius: Float) = also { this.radius = radius * density }

    fun setIndicatorHeight(radius: Float) = setIndicatorRadius(radius)

    fun setIndicatorSelectedRatio(ratio: Float) = also { selectedRatio = ratio }

    fun setIndicatorSelectedRadius(radius: Float) = also { selectedRadius = radius * density }

    fun setIndicatorSpacing(spacing: Float) = also { this.spacing = spacing * density }

    fun setIndicatorSpaceSize(spacing: Float) = setIndicatorSpacing(spacing)

    /** 0: round dots (a width above the height draws a rounded bar). */
    fun setIndicatorStyle(style: Int) = also { this.style = style }

    fun setIndicatorColor(color: Int) = also { this.color = color }

    fun setIndicatorSelectorColor(color: Int) = also { selectedColor = color }

    fun setIndicatorSelectedColor(color: Int) = setIndicatorSelectorColor(color)

    /**
     * Example: with a 3dp selected radius and selectedRatio 2, the current page is 12dp wide, and
     * the other pages are 6dp wide at ratio 1.
     */
    private fun widthOf(page: Int) = if (page == currentPage) selectedRadius * 2 * selectedRatio else radius * 2 * ratio

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0f
        // Spacing goes only between pages: three 6dp dots with 5dp spacing give 6+5+6+5+6 = 28dp.
        for (page in 0 until pageCount) width += widthOf(page) + if (page > 0) spacing else 0f
        // The larger radius sets the height, so both kinds of dot fit.
        val height = 2 * maxOf(radius, selectedRadius)
        // Adding 1 px keeps the truncated float width and height from cutting off the last
        // fraction of a pixel.
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0f
        // Each shape is centred vertically within the view's actual height, which can be larger
        // than the measured height.
        val centerY = height / 2f
        for (page in 0 until pageCount) {
            val r = if (page == currentPage) selectedRadius else radius
            val w = widthOf(page)
            paint.color = if (page == currentPage) selectedColor else color
            rect.set(x, centerY - r, x + w, centerY + r)
            // The corner radius equals the half-height, so a width of 2r draws a circle and a
            // wider one draws a pill.
            canvas.drawRoundRect(rect, r, r, paint)
            x += w + spacing
        }
    }
}
