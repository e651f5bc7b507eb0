/*
 * Runs a once-per-second countdown in a text view by posting itself as a Runnable to its own
 * message queue. start() loads remainingSeconds from totalTime and posts the first tick. Each
 * run() counts down, redraws the label and reposts itself until the count reaches zero, and then
 * it notifies the listener. stop() and window detachment remove the pending tick.
 */
package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.DateTimeUtils
import kotlin.jvm.JvmOverloads

class CountdownAnswerQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr), Runnable {
    private var totalTime: Int = 60
    private var remainingSeconds: Int = 0

    var countdownAnswerFinishListener: OnFinishListener? = null
    private var stopped: Boolean = false

    fun start() {
        isEnabled = false
        stopped = false
        remainingSeconds = totalTime
        post(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    override fun run() {
        // Example: with totalTime 3, the first tick shows 2 at once, then 1 and 0 a second apart,
        // and the fourth tick finds zero and calls onFinish.
        if (stopped || remainingSeconds == 0) {
            // Only notify when the countdown ran out, not when it was stopped
            if (!stopped) {
                countdownAnswerFinishListener?.onFinish()
            }
            return
        }
        remainingSeconds--
        text = "倒计时:" + DateTimeUtils.formatDurationTrimmed(remainingSeconds.toString())
        postDelayed(this, 1000)
    }

    fun setTotalTime(totalTime: Int) {
        this.totalTime = totalTime
        text = "倒计时:" + DateTimeUtils.formatDurationTrimmed(totalTime.toString())
    }

    fun stop() {
        // Sets the flag and drops the pending tick, so the loop ends without calling onFinish.
        stopped = true
        removeCallbacks(this)
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
