/*
 * Shows each BannerData as a single image loaded from its image field, one row per banner, with no
 * text or click handling. Rows are inflated through the same reflective inflate call as the other
 * adapters in this package.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.databinding.ItemBannerImageAdapterBinding

class BannerImageAdapter(mContext: Context) :
    BaseAdapter<BannerData, BaseViewHolder<ItemBannerImageAdapterBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemBannerImageAdapterBinding>, position: Int) {
        val binding = holder.binding
        // The base library's product_default image is passed as the fallback for the banner's
        // image value.
        binding.image.loadWithNoOpCallbackDefault(itemList[position].image, com.alvilio.horse.baselibrary.R.mipmap.product_default)
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseViewHolder<ItemBannerImageAdapterBinding> {
        // Reflective call to the binding's static inflate with attachToParent false; the cast
        // fails if the method returns another type.
        val binding = ItemBannerImageAdapterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemBannerImageAdapterBinding
        return BaseViewHolder(binding)
    }
}
