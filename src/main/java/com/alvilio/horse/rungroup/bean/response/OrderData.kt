/*
 * Holds one order record as Gson reads it from JSON, each property bound to its snake_case key by
 * @SerializedName, and lets it pass between Android components as a Parcelable generated by the
 * kotlinx.parcelize plugin. Every property is nullable, so a missing key or JSON null yields null
 * instead of failing.
 */
package com.alvilio.horse.rungroup.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so a new field survives parceling only if
 * declared here. Because the properties are var and data-class equality and hashing use them all,
 * changing one alters an instance already stored as a map key.
 */
@Parcelize
data class OrderData(
    @SerializedName("address")
    var address: String?,
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("express_no")
    var expressNo: String?,
    @SerializedName("consignee")
    var consignee: String?,
    @SerializedName("consignee_mobile")
    var consigneeMobile: String?,
    @SerializedName("province")
    var province: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("district")
    var district: String?,
    @SerializedName("game")
    var game: Game?,
    @SerializedName("express")
    var express: Express?,
    @SerializedName("game_id")
    var gameId: Int?,
    @SerializedName("game_user_id")
    var gameUserId: Int?,
    @SerializedName("goods_json")
    var goodsJson: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("order_no")
    var orderNo: String?,
    @SerializedName("goods")
    var orderGoods: List<OrderGoods>?,
    @SerializedName("pay_time")
    var payTime: Long?,
    @SerializedName("pay_time_text")
    var payTimeText: String?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("spend_date")
    var spendDate: Long?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("total_price")
    var totalPrice: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user_address_id")
    var userAddressId: Int?,
    @SerializedName("user_id")
    var userId: Int?
) : Parcelable
