/*
 * Lets the user pick a numeric target on a ruler view or type one into an input dialog. The chosen
 * value is shown in a text view, formatted to two decimals and rounded down. The commit button
 * publishes that text on the LiveDataBus under the "distance" key. The text view is the only
 * shared state: the ruler listener and the dialog write it, while the dialog prefill and the
 * commit handler read it. The placeholder "--" set by initViews stands for no value, and typed
 * values above 50 are refused with a toast.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.target.distance

import android.view.MotionEvent
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.databinding.FragmentDistanceItemBinding
import app.popup.InputDialog
import app.util.ToastUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 *
 * “距离目标”item
 *
 */
class DistanceItemFragment : BaseLazyFragment<FragmentDistanceItemBinding>() {

    /**
     * FLOOR truncates rather than rounds, so 3.456 shows as "3.45" and 5 shows as "5.00".
     */
    private val formatter: DecimalFormat by lazy {
        val formatter = DecimalFormat("0.00")
        formatter.roundingMode = RoundingMode.FLOOR
        formatter
    }

    fun initViews() {
        // "--" is the no-value marker that the custom-input dialog turns back into an empty
        // prefill.
        binding.tvDistance.text = "--"
        binding.rulerDistance.setValue(3f, 1f, 50f, 0.1f)
    }

    override fun initView() {
    }

    override fun initObserver() {
        initViews()
        /**
         * 拦截touch事件
         */
        binding.rulerDistance.setOnTouchListener { v, event ->
            when (event.action) {
                // While dragging, the parent is told not to intercept, so horizontal moves stay
                // with the ruler instead of being taken by a scrolling container.
                MotionEvent.ACTION_MOVE -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                // On cancel, the parent is allowed to intercept touches again.
                MotionEvent.ACTION_CANCEL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the ruler still receive and handle every event itself.
            return@setOnTouchListener false
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initOther() {
        // The Float goes through its string form before BigDecimal, so 3.1f shows as "3.10". Its
        // exact binary value, 3.0999999..., would floor to "3.09".
        binding.rulerDistance.setOnValueChangeListener { value ->
            binding.tvDistance.text = formatter.format(value.toString().toBigDecimal())
        }
        // With auto-dismiss off, the dialog stays open until onConfirm accepts a value or onCancel
        // closes it.
        binding.tvCustom.setOnClickListener {
            InputDialog.Builder(requireActivity())
                .setTitle("请输入目标公里数")
                .setInputType(2)
                .setContent(
                    if (binding.tvDistance.trimTextView() == "--") "" else binding.tvDistance.trimTextView()
                )
                .setHint("请输入目标公里数")
                .setAutoDismiss(false)
                .setListener(object : InputDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        // Empty input shows a toast and keeps the dialog open.
                        if (content.isEmpty()) {
                            ToastUtils.showToast("请输入目标公里数")
                            return
                        }
                        // A lone leading or trailing dot is completed before parsing, so ".5"
                        // becomes "0.5" and "12." becomes "12.0".
                        var result = content
                        if (result.startsWith(".")) {
                            result = "0$result"
                        } else if (result.endsWith(".")) {
                            result += "0"
                        }

                        // A value over 50 keeps the dialog open with a warning. Exactly 50 is
                        // accepted.
                        if (result.toDouble() > 50) {
                            ToastUtils.showToast("输入的目标公里数不能超过50公里")
                        } else {
                            // Formatting is the same as the ruler's, so "12.345" shows as "12.34".
                            binding.tvDistance.text = formatter.format(result.toDouble())
                            dialog?.dismiss()
                        }

                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                        dialog?.dismiss()
                    }

                })
                .show()
        }
        // Posts the displayed text as is, which is "--" if no value was picked yet.
        binding.btnCommit.setOnClickListener {
            LiveDataBus.instance.with("distance", String::class.java)
                .postValue(binding.tvDistance.trimTextView())
        }
    }

    override fun onLazyLoad() {
    }

    companion object {
        fun newInstance(): DistanceItemFragment = DistanceItemFragment()
    }
}
