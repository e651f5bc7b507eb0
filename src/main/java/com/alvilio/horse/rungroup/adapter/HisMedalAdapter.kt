/*
 * Shows a user's medals as rows holding only the medal picture. createViewHolder inflates the row
 * binding, and onBindItem loads the medal image for the given position with a fixed resource id.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.ItemHisMedalBinding

class HisMedalAdapter(val mContext: Context) : BaseAdapter<UserMedalData, BaseViewHolder<ItemHisMedalBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemHisMedalBinding>, position: Int) {
        vh.binding.apply {
            // A missing medalImage is turned into an empty string, so the loader is never handed
            // null.
            coilImage.loadWithNoOpCallbackDefault(items[position].medalImage ?: "", 2131558573)
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemHisMedalBinding> {
        val binding = ItemHisMedalBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
