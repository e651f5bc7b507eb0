package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * An item of an order's goods_json: the goods and its chosen sku values.
 */
data class GoodsJsonDataItem(
    @SerializedName("goods_id")
    var goodsId: Int? = null,
    @SerializedName("skus")
    var skus: List<String>? = null
)
