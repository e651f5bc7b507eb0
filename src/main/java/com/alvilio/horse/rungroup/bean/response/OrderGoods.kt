package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A goods line of an order.
 */
@Parcelize
data class OrderGoods(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("goods_id")
    var goodsId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("price")
    var price: String? = null
) : Parcelable
