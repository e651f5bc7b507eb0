/*
 * Shows a user's certificates as rows holding only a picture. createViewHolder inflates one row
 * binding, and for the given position onBindItem loads the item's images value with a fixed
 * resource id.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.databinding.ItemHisCertificateBinding

class HisCertificateAdapter(val mContext: Context) : BaseAdapter<UserCertificateData, BaseViewHolder<ItemHisCertificateBinding>>(mContext) {

    /**
     * 数据绑定
     */
    override fun onBindItem(vh: BaseViewHolder<ItemHisCertificateBinding>, position: Int) {
        vh.binding.apply {
            // A null images value becomes an empty string before loading, so the loader is never
            // handed null here.
            coilImage.loadWithNoOpCallbackDefault(items[position].images ?: "", 2131558573)
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemHisCertificateBinding> {
        val binding = ItemHisCertificateBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
