/*
 * Binds express tracking entries to timeline rows, each showing the trace text, a formatted time
 * and a status label chosen from keywords in that text. Row decorations depend on position: the
 * first row gets no upper connector and a darker label, and the last row drops the lower connector
 * and shows view1 instead.
 */
package com.alvilio.horse.baselibrary.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.bean.ExpressResponseItem
import com.alvilio.horse.baselibrary.databinding.ItemLogisticsBinding

class LogisticsDetailsAdapter(val mContext: Context) :
    BaseAdapter<ExpressResponseItem, BaseViewHolder<ItemLogisticsBinding>>(mContext) {

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemLogisticsBinding> {
        // Inflate the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = ItemLogisticsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemLogisticsBinding
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemLogisticsBinding>, position: Int) {
        val item = itemList[position]
        val binding = holder.binding

        // The new and old markers appear only when there are at least two entries; with a single
        // entry both stay hidden.
        binding.ivNew.visibility = if (position==0&&items.size>1) View.VISIBLE else View.GONE
        binding.ivOld.visibility = if (position!=0&&items.size>1) View.VISIBLE else View.GONE
        // INVISIBLE keeps the short line's space on the first row. With three entries, row 0 hides
        // the short line and row 2 hides the long line.
        binding.vShortLine.visibility = if (position==0) View.INVISIBLE else View.VISIBLE
        binding.vLongLine.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        binding.view1.visibility = if (position==items.size-1) View.VISIBLE else View.GONE

        // In ARGB, alpha E6 is more opaque than 66, so the first row's label reads darker than the
        // others.
        binding.tvTip.setTextColor(Color.parseColor(if (position==0) "#E6000000" else "#66000000"))
        binding.tvInfo.text = item.context
        // ftime is parsed to milliseconds first, then formatted as a day label.
        binding.tvDate.text = DateTimeUtils.formatDayLabel(DateTimeUtils.parseToMillis(item.ftime))
        // Status label derived from keywords in the trace text
        binding.tvTip.text = if (item.context.contains("已签收")) "已签收" else if (item.context.contains("派送")) "派送中" else if (item.context.contains("已揽收")||item.context.contains("已取件")) "已揽收" else "运输中"
    }
}
