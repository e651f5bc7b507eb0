/*
 * Shows UserMedalData items as medal rows with the medal picture and its name. It binds the same
 * data as HisMedalAdapter, but into a row that also carries a name label.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.ItemUserMedalBinding

class MedalAdapter(val mContext: Context) : BaseAdapter<UserMedalData, BaseViewHolder<ItemUserMedalBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemUserMedalBinding>, position: Int) {
        vh.binding.apply {
            // A null medalImage is swapped for an empty string before loading; medalName is set as
            // it is.
            coilImage.loadWithNoOpCallbackDefault(items[position].medalImage ?: "", 2131558573)
            tvMedalName.text = items[position].medalName
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemUserMedalBinding> {
        val binding = ItemUserMedalBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
