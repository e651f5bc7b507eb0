/*
 * Shows system notices as rows with the notice title and a time label derived from the notice's
 * createTime. The time label is relative when DateTimeUtils can express it that way, and a plain
 * date otherwise.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.SystemNoticeData
import com.alvilio.horse.rungroup.databinding.ItemSysMessageBinding
import app.util.DateTimeUtils

class SysMessageAdapter(mContext: Context) : BaseAdapter<SystemNoticeData, BaseViewHolder<ItemSysMessageBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemSysMessageBinding>, position: Int) {
        holder.binding.apply {
            // createTime is taken as seconds. Multiplying the Int by 1000L gives a Long, so
            // 1_700_000_000 becomes 1_700_000_000_000 ms with no Int overflow. If formatTimeAgo
            // returns null, a "yyyy-MM-dd" date is shown, and a null createTime leaves the text
            // empty.
            tvTime.text = items[position].notice.createTime?.toInt()?.run {
                DateTimeUtils.formatTimeAgo(this * 1000L) ?: DateTimeUtils.formatTime(this * 1000L, "yyyy-MM-dd")
            }?:""
            tvContent.text = items[position].notice.title
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSysMessageBinding> {
        val binding = ItemSysMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
