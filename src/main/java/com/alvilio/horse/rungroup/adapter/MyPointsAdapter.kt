/*
 * Shows the same check-in reward message on every row, with both "+1" amounts colored. The String
 * items passed to BaseAdapter are never read during binding, so the list only sets how many rows
 * appear.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.databinding.ItemMyPointsBinding

class MyPointsAdapter(val context: Context) :
    BaseAdapter<String, BaseViewHolder<ItemMyPointsBinding>>(context) {

    // Inflates the item binding through its generated static inflate method
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemMyPointsBinding> {
        val binding = ItemMyPointsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemMyPointsBinding
        return BaseViewHolder(binding)
    }

    override fun onBindItem(vh: BaseViewHolder<ItemMyPointsBinding>, position: Int) {
        vh.binding.apply {
            val s = SpannableString("签到成功+1成长值+1积分")
            // Span offsets are character indexes with an exclusive end. Range 4..6 covers the "+1"
            // after 签到成功 and range 9..11 covers the "+1" after 成长值. Changing the message means
            // moving these offsets too.
            s.setSpan(
                ForegroundColorSpan(Color.parseColor("#165EE9")),
                4,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                ForegroundColorSpan(Color.parseColor("#165EE9")),
                9,
                11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A new SpannableString is built on each bind and assigned as the row's text.
            pointsTip.text = s
        }
    }
}
