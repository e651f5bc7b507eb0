package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.alvilio.horse.baselibrary.view.flowlayout.FlowLayout

/**
 * Labels of a goods SKU in rows; each label shows the text the provider gives for its item.
 */
class SKULabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    fun interface LabelTextProvider<T> {
        fun getLabelText(label: TextView, position: Int, data: T): CharSequence?
    }

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any?, position: Int)
    }

    private var clickListener: OnLabelClickListener? = null

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        labels?.forEachIndexed { position, data ->
            val label = createTag("")
            label.text = provider.getLabelText(label, position, data)
            label.setOnClickListener { clickListener?.onLabelClick(label, data, position) }
            addView(label)
        }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        clickListener = listener
    }
}
