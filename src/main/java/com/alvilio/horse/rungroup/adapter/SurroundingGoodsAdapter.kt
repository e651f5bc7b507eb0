/*
 * Lists surrounding goods as rows with an image, a name, a price shown with a yuan sign, and a
 * check mark. The check mark shows the selection state stored on the item itself, so it only
 * changes after the data changes and the row is bound again.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.rungroup.bean.response.GameGoodsData
import com.alvilio.horse.rungroup.databinding.ItemSurroundingGoodsBinding

class SurroundingGoodsAdapter(mContext: Context) : BaseAdapter<GameGoodsData, BaseViewHolder<ItemSurroundingGoodsBinding>>(mContext) {

    override fun onBindItem(holder: BaseViewHolder<ItemSurroundingGoodsBinding>, position: Int) {
        holder.binding.apply {
            coilImage.loadWithNoOpCallbackDefault(items[position].goods?.image, R.mipmap.product_default)
            tvGoodsName.text = items[position].goods?.name
            tvPrice.text = "￥${items[position].goods?.price}"
            // The check mark shows if the item's state is 1 or goods.checked is true. A null
            // checked value counts as unchecked, and the mark is removed with GONE. For example,
            // state 0 with checked null hides it.
            imgBtnCheck.setVisibility(if (items[position].state == 1 || items[position].goods?.checked == true) View.VISIBLE else View.GONE)
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ItemSurroundingGoodsBinding> {
        val binding = ItemSurroundingGoodsBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
