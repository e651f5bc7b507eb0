/*
 * Pairs a goods_id with its skus text for JSON.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
data class GoodsJsonItem(
    @SerializedName("goods_id")
    var goodsId: Int = 0,
    @SerializedName("skus")
    var skus: String = ""
)
