/*
 * Binds the OrderGoods of one order to ItemOrderDetailsBinding rows with image, name, price and
 * selected specification. The specification comes from a separate JSON list that parseGoodsJson
 * stores in goodsJsonItems. Each row is matched to it by goods id, so that method must run before
 * rows bind for specs to appear.
 */
package com.alvilio.horse.rungroup.adapter

import android.content.Context
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.rungroup.bean.response.GoodsJsonDataItem
import com.alvilio.horse.rungroup.bean.response.OrderGoods
import com.alvilio.horse.rungroup.databinding.ItemOrderDetailsBinding
import app.util.GsonUtils

class OrderDetailsAdapter(
    mContext: Context
) : BaseAdapter<OrderGoods, BaseViewHolder<ItemOrderDetailsBinding>>(mContext) {

    val context = mContext
    private var goodsJsonItems: List<GoodsJsonDataItem>? = null
    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemOrderDetailsBinding> =
        BaseViewHolder(ItemOrderDetailsBinding.inflate(inflater, parent, false))

    /**
     * 解析order goods json
     * **/
    fun parseGoodsJson(json: String?) {
        // Null or empty input returns early and keeps any list parsed before. This method does not
        // rebind rows already shown.
        json?.takeIf { it.length > 0 }?.let {
            val type = object : TypeToken<List<GoodsJsonDataItem>>() {}.type
            goodsJsonItems = GsonUtils.gson.fromJson(it, type)
        }
    }

    override fun onBindItem(holder: BaseViewHolder<ItemOrderDetailsBinding>, position: Int) {
        val binding = holder.binding
        /**
         * item info
         * **/
        binding.coilImage.loadWithNoOpCallbackDefault(
            items[position].image, 2131558573
        )
        binding.goodsNameText.text = items[position].name
        binding.goodsPriceText.text = "￥"+items[position].price
        /**
         * 选中sku
         * **/
        val selectedItem = goodsJsonItems?.findLast { json ->
            json.goodsId == items[position].id
        }
        // findLast takes the last entry whose goodsId equals the row's id. No match, no parsed
        // list, null skus or empty skus all clear the spec text. A non-empty list is appended in
        // its string form.
        selectedItem?.skus?.let { list ->
            if (list.isNotEmpty()) {
                binding.goodsSkuText.text="规格："+list
            } else {
                binding.goodsSkuText.text = ""
            }
        }?:run {
            binding.goodsSkuText.text = ""
        }

    }
}
