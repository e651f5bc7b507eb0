/*
 * Lists RunGroupData entries as selectable rows with a round avatar and a name. onBindItem shows
 * the check mark only for items whose isChecked flag is set, and the flag is read only at bind
 * time, so the row must be rebound before a changed flag shows.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.ItemTransferBinding

class InviteRunGroupAdapter(val mContext: Context) : BaseAdapter<RunGroupData, BaseViewHolder<ItemTransferBinding>>(mContext) {
    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemTransferBinding>, position: Int) {
        vh.binding.apply {
            coilImageOne.loadCircleImage(mContext, items[position].image, R.mipmap.head_pic)
            tvName.text = items[position].name
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the mark.
            ivChecked.visibility = if (items[position].isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemTransferBinding> {
        val binding = ItemTransferBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
