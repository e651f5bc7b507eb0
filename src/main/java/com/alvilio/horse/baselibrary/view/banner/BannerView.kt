/*
 * Wraps a ViewPager2 in a FrameLayout and, with auto play on, posts a Runnable that moves one page
 * forward and then posts itself again after each interval. A turn is posted only while autoPlay
 * and started are both true, and started follows onStart and onStop, so the owner's lifecycle must
 * deliver those callbacks to this view before any turn happens. An AdapterDataObserver and a
 * page-change callback keep an optional IndicatorView's page count and current page in step with
 * the adapter and the pager. The item count also decides the height in onMeasure, so adapter
 * changes request a new layout.
 */
package com.alvilio.horse.baselibrary.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvilio.horse.baselibrary.view.banner.view.IndicatorView

/**
 * Carousel: the adapter's pages in a ViewPager2, an optional indicator at the bottom, and, with
 * auto play on, a turn to the next page every interval while the owner's lifecycle is started
 * (the last page turns to the first when looping).
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    val viewPager = ViewPager2(context)
    private var indicator: IndicatorView? = null
    private var autoPlay = false
    private var loop = true
    private var interval = 3000L
    /**
     * Set only by the lifecycle callbacks, so attaching to a window alone never starts the turns.
     */
    private var started = false
    /**
     * Each change to the item set syncs the indicator again, and this also requests a layout
     * because onMeasure's height depends on whether there are items.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = syncIndicator()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = syncIndicator()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = syncIndicator()
    }
    private val turn = object : Runnable {
        override fun run() {
            // With zero or one page nothing turns, but the runnable still posts itself again, so
            // turning begins once more pages arrive.
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) {
                val next = viewPager.currentItem + 1
                // Example: with 3 pages on page 2, next is 3, which is not below 3, so with loop
                // on the pager jumps to page 0 without animation; with loop off it stays on the
                // last page.
                if (next < count) viewPager.currentItem = next else if (loop) viewPager.setCurrentItem(0, false)
            }
            schedule()
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Follows every page change, whether it comes from a swipe or from a timed turn, so the
        // indicator shows the page on screen.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.currentPage = position
            }
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The observer leaves the old adapter before the swap, so later changes to that adapter no
        // longer reach this view's indicator.
        viewPager.adapter?.unregisterAdapterDataObserver(observer)
        viewPager.adapter = adapter
        adapter?.registerAdapterDataObserver(observer)
        syncIndicator()
    }

    fun setIndicator(indicator: IndicatorView?): BannerView = also {
        // The previous indicator leaves the layout first, and passing null only removes it.
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        if (indicator != null) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            // A 10dp gap above the bottom edge, converted to pixels.
            params.bottomMargin = (10 * resources.displayMetrics.density).toInt()
            addView(indicator, params)
            syncIndicator()
        }
    }

    fun setAutoPlay(autoPlay: Boolean): BannerView = also {
        this.autoPlay = autoPlay
        // Turning auto play off drops the pending turn; turning it on posts one only if the
        // lifecycle is started.
        schedule()
    }

    /**
     * Read at each turn, so a change applies from the next turn.
     */
    fun setLoop(loop: Boolean): BannerView = also { this.loop = loop }

    /** Milliseconds between turns; setting it turns auto play on. */
    fun setAutoTurningTime(time: Long): BannerView = also {
        interval = time
        // Goes through schedule, so any pending turn is dropped and the new interval counts from
        // this call.
        setAutoPlay(true)
    }

    fun setAutoPlayTime(time: Long): BannerView = setAutoTurningTime(time)

    fun setInterval(time: Long): BannerView = setAutoTurningTime(time)

    private fun syncIndicator() {
        // The height in onMeasure depends on the item count, so the layout must run again.
        requestLayout()
        indicator?.pageCount = viewPager.adapter?.itemCount ?: 0
        indicator?.currentPage = viewPager.currentItem
    }

    /**
     * Pages must fill the pager, so a carousel whose layout gives it no fixed height is 2/5 of its
     * width high while it has pages, and takes no room while it has none.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a width of 1000 px with at least one page gives a height of 400 px.
        val height = if ((viewPager.adapter?.itemCount ?: 0) > 0) MeasureSpec.getSize(widthMeasureSpec) * 2 / 5 else 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    private fun schedule() {
        // Removing first keeps at most one turn queued, whichever of the callers runs schedule.
        removeCallbacks(turn)
        if (autoPlay && started) postDelayed(turn, interval)
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        schedule()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        removeCallbacks(turn)
    }

    /**
     * Detaching dropped the pending turn, so it is posted again here; started still decides
     * whether it is posted.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}
