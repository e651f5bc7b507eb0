/*
 * Binds banner ad items to rows that each display the item's image, with view holders wrapping a
 * binding inflated by reflection.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.databinding.ItemBannerImageAdapterBinding

//自定义Adapter类继承BaseAdapter
class AdImageAdapter(mContext: Context) : BaseAdapter<AdData,BaseViewHolder<ItemBannerImageAdapterBinding>>(mContext) {
    override fun onBindItem(holder: BaseViewHolder<ItemBannerImageAdapterBinding>, position: Int) {
        holder.binding.image.loadWithNoOpCallbackDefault(itemList[position].image, 2131558573)
    }

    /**
     * Finds the static inflate method on the binding class and invokes it with a null receiver.
     * Passing false keeps the row unattached to the parent. The cast throws ClassCastException if
     * the result is not this binding type.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemBannerImageAdapterBinding> {
        // 使用反射方法调用binding的创建
        val binding = ItemBannerImageAdapterBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemBannerImageAdapterBinding

        return BaseViewHolder(binding)
    }

}
