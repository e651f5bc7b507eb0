package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserTipsData
import com.alvilio.horse.rungroup.databinding.ItemSysMessageBinding

/**
 * Lists run-group notices in the system message row: when it came and its title (or its text).
 */
class RunGroupNoticeAdapter(mContext: Context) : BaseAdapter<UserTipsData, BaseViewHolder<ItemSysMessageBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemSysMessageBinding>, position: Int) {
        holder.binding.apply {
            // createTime is seconds, as in the system messages.
            tvTime.text = items[position].createTime?.run {
                DateTimeUtils.formatTimeAgo(this * 1000L) ?: DateTimeUtils.formatTime(this * 1000L, "yyyy-MM-dd")
            } ?: ""
            tvContent.text = items[position].title ?: items[position].content
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSysMessageBinding> {
        return BaseViewHolder(ItemSysMessageBinding.inflate(inflater, parent, false))
    }
}
