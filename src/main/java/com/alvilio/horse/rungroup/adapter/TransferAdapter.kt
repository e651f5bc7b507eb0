/*
 * Lists run-group members with a round avatar, their nickname, and a check mark for the member
 * currently marked as checked. The checked flag lives on each RunGroupUserData item and is read on
 * every bind.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.databinding.ItemTransferBinding

class TransferAdapter(mContext: Context) : BaseAdapter<RunGroupUserData, BaseViewHolder<ItemTransferBinding>>(mContext) {

    /**
     * Kept so onBindItem can pass it to loadCircleImage.
     */
    val context = mContext

    override fun onBindItem(holder: BaseViewHolder<ItemTransferBinding>, position: Int) {
        holder.binding.apply {
            // A null user or avatar falls back to R.mipmap.head_pic.
            coilImageOne.loadCircleImage(context, items[position].user?.avatar, R.mipmap.head_pic)
            tvName.text = items[position].user?.nickname
            // Only checked == true shows the mark, so null and false both hide it with GONE.
            ivChecked.setVisibility(if (items[position].checked == true) View.VISIBLE else View.GONE)
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemTransferBinding> {
        val binding = ItemTransferBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
