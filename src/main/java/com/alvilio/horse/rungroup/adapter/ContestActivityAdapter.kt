/*
 * Shows a list of GameUserData as contest rows with the game's image and title and a check box.
 * createViewHolder inflates one row binding, and onBindItem fills it from itemList at the given
 * position.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ItemContestActivityBinding

class ContestActivityAdapter(val mContext: Context) : BaseAdapter<GameUserData, BaseViewHolder<ItemContestActivityBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemContestActivityBinding>, position: Int) {
        vh.binding.apply {
            // Image and title are both read through the nullable game field, so an item without a
            // game yields null for each.
            coilImage.loadWithNoOpCallback(itemList[position].game?.image, 2131558573, 8f)
            tvName.text = itemList[position].game?.title
            tvDes.text = ""
            checkBoxIcon.isChecked = itemList[position].checked
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemContestActivityBinding> {
        val binding = ItemContestActivityBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
