package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

/**
 * 自定义倒计时View
 */
class CountdownView
/**
 * 构造方法
 *
 * @param context  上下文
 * @param attrs    属性
 * @param defStyleAttr 样式
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), Runnable {
    // 总时间
    private var totalTime: Int = 60
    // 保存原始文本
    private var savedText: CharSequence? = null
    // 记录秒
    private var remainingSeconds: Int = 0

    /**
     * 开始计时
     */
    fun start() {
        // 保存原始文本
        savedText = text
        // 设置按钮不可点击
        isEnabled = false
        // 设置记录的秒数
        remainingSeconds = totalTime
        // 开始计时
        post(this)
    }

    /**
     * 停止计时,恢复原始值
     */
    fun reset() {
        // Drop any tick that is still posted and zero the count.
        removeCallbacks(this)
        remainingSeconds = 0
        text = savedText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    // With totalTime 60, "59 S" shows at once and "0 S" about 59 seconds later. The next tick then
    // calls reset and posts nothing more.
    override fun run() {
        if (remainingSeconds == 0) {
            reset()
            return
        } else {
            --remainingSeconds
        }
        text = "$remainingSeconds $UNIT_SUFFIX"
        postDelayed(this, 1000)
    }

    fun setTotalTime(time: Int) {
        totalTime = time
    }

    companion object {
        const val UNIT_SUFFIX: String = "S"
    }
}
