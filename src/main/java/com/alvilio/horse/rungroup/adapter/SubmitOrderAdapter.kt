/*
 * Fills each order row with the goods image, name and price from a GameGoodsData item.
 * createViewHolder inflates the row binding, and onBindItem writes that item's values into it.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.rungroup.bean.response.GameGoodsData
import com.alvilio.horse.rungroup.databinding.ItemSubmitOrderBinding

class SubmitOrderAdapter(mContext: Context) : BaseAdapter<GameGoodsData, BaseViewHolder<ItemSubmitOrderBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemSubmitOrderBinding>, position: Int) {
        holder.binding.apply {
            // When goods is null, the image address passed is null and R.mipmap.product_default is
            // the fallback image.
            coilImage.loadWithNoOpCallback(items[position].goods?.image, R.mipmap.product_default, 8f)
            tvName.text = items[position].goods?.name
            // The price is shown as given, with no currency sign added.
            tvPrice.text = items[position].goods?.price
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSubmitOrderBinding> {
        val binding = ItemSubmitOrderBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
