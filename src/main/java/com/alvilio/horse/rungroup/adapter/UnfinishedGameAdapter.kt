/*
 * Shows game rows whose look depends only on the row's position; the String items are never read.
 * Even and odd rows alternate between the selected "ended" style and the unselected "in progress"
 * style.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.databinding.ItemUnfinishedGameItemBinding

class UnfinishedGameAdapter(mContext: Context) : BaseAdapter<String, BaseViewHolder<ItemUnfinishedGameItemBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemUnfinishedGameItemBinding>, position: Int) {
        holder.binding.apply {
            // Even positions are selected and labelled "已结束", and odd positions are unselected and
            // labelled "进行中". For example, position 0 is ended and position 1 is in progress.
            coilImage.isSelected = position % 2 == 0
            tvName.isSelected = position % 2 == 0
            tvStatus.isSelected = position % 2 == 0
            tvStatus.text = if (position % 2 == 0) "已结束" else "进行中"
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemUnfinishedGameItemBinding> {
        val binding = ItemUnfinishedGameItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
