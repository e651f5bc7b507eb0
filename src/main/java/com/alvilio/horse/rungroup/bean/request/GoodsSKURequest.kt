/*
 * Gson request body for a paged SKU query on one goods item.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * goodsId must be passed but may be null; orderCreateTime defaults to "desc".
 */
data class GoodsSKURequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("goods_id")
    val goodsId: Int?,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
