/*
 * Lets the user set a target by dragging a ruler view or typing a number into an input dialog. The
 * value is shown in a text view with two decimals, rounded down. The commit button posts that text
 * on the LiveDataBus under the "duration" key. The text view is the only shared state, written by
 * the ruler and dialog listeners and read by the dialog prefill and the commit handler. Unlike the
 * distance screen, typed input has no upper limit and empty input is ignored silently.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.duration

import android.view.MotionEvent
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.databinding.FragmentDurationItemBinding
import app.popup.InputDialog
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 *
 * “时间目标”
 *
 */
class DurationItemFragment : BaseLazyFragment<FragmentDurationItemBinding>() {

    /**
     * Rounding down truncates extra digits, so 7.999 shows as "7.99".
     */
    private val formatter: DecimalFormat by lazy {
        val formatter = DecimalFormat("0.00")
        formatter.roundingMode = RoundingMode.FLOOR
        formatter
    }

    fun initViews() {
        // "--" marks the no-value state, which the dialog prefill converts to an empty string.
        binding.tvDuration.text = "--"
        binding.rulerDuration.setValue(3f, 1f, 50f, 0.1f)
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        // Sets the placeholder and ruler configuration here, alongside the touch listener setup.
        initViews()
        /**
         * 拦截touch事件
         */
        binding.rulerDuration.setOnTouchListener { v, event ->
            when (event.action) {
                // Keeps the parent from taking over a drag on the ruler. The cancel branch then
                // hands control back.
                MotionEvent.ACTION_MOVE -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves normal handling to the ruler itself.
            return@setOnTouchListener false
        }
    }

    override fun initData() {
    }

    override fun initOther() {

        // Going through the Float's string keeps 2.3f as "2.30" instead of flooring its binary
        // value to "2.29".
        binding.rulerDuration.setOnValueChangeListener { value ->
            binding.tvDuration.text = formatter.format(value.toString().toBigDecimal())
        }
        binding.tvCustom.setOnClickListener {
            InputDialog.Builder(requireActivity())
                .setTitle("请输入目标分钟数")
                .setInputType(2)
                .setContent(
                    if (binding.tvDuration.trimTextView() == "--") "" else binding.tvDuration.trimTextView()
                )
                .setHint("请输入目标分钟数")
                .setListener(object : InputDialog.OnListener {
                    // Empty input returns without feedback or dismissing the dialog here.
                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        if (content.isEmpty()) {
                            return
                        }
                        // Completes a bare dot, so ".5" becomes "0.5" and "30." becomes "30.0",
                        // before parsing.
                        var result = content
                        if (result.startsWith(".")) {
                            result = "0$result"
                        } else if (result.endsWith(".")) {
                            result += "0"
                        }
                        // Any parsed value is accepted, since no range check is applied.
                        binding.tvDuration.text = formatter.format(result.toDouble())
                    }

                })
                .show()
        }
        // Sends the current text, including the "--" placeholder if nothing was chosen.
        binding.btnCommit.setOnClickListener {
            LiveDataBus.instance.with("duration", String::class.java)
                .postValue(binding.tvDuration.trimTextView())
        }
    }

    override fun onLazyLoad() {
    }

    companion object {
        fun newInstance(): DurationItemFragment = DurationItemFragment()
    }
}
