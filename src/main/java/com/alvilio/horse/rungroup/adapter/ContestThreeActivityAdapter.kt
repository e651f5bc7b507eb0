/*
 * Shows RunGroupActivityUserData items as contest rows, each named after its activity and with a
 * check box for its checked flag. The name comes from each item, but the picture comes from the
 * shared imageUrl field, so every row shows the same image.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.databinding.ItemContestActivityBinding

class ContestThreeActivityAdapter(val mContext: Context) : BaseAdapter<RunGroupActivityUserData, BaseViewHolder<ItemContestActivityBinding>>(mContext) {

    /**
     * Read on every bind, so a change only reaches rows bound afterwards; while it is null, null
     * is passed to the image loader.
     */
    var imageUrl: String? = null

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemContestActivityBinding>, position: Int) {
        vh.binding.apply {
            coilImage.loadWithNoOpCallback(imageUrl, 2131558573, 8f)
            val item = itemList[position].activity
            tvName.text = item?.name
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
