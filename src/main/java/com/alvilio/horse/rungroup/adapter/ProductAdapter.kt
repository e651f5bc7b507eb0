/*
 * Binds a list of order goods, loading only each item's image into the row's image view with a
 * fixed placeholder resource through the no-op-callback loader. No other field of the item is
 * shown, and onBindItem reads the item at each position directly from the base adapter's list.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.OrderGoods
import com.alvilio.horse.rungroup.databinding.ItemProductBinding

class ProductAdapter(mContext: Context) :
    BaseAdapter<OrderGoods, BaseViewHolder<ItemProductBinding>>(mContext) {

    val context: Context = mContext

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemProductBinding> {
        val binding = ItemProductBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<ItemProductBinding>, position: Int) {
        val binding = holder.binding
        binding.coilImage.loadWithNoOpCallbackDefault(items[position].image, 2131558573)
    }

}
