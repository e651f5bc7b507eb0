/*
 * Order request whose SerializedName keys rename the fields, so p, c and d go out as province,
 * city and district. All fields are mutable and nullable, and goods_json is carried as plain text.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class AddOrderRequest(
    @SerializedName("game_id")
    var gameId: Int?,
    @SerializedName("game_user_id")
    var gameUserId: Int?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("goods_json")
    var goodsJson: String?,
    @SerializedName("province")
    var p: String?,
    @SerializedName("city")
    var c: String?,
    @SerializedName("district")
    var d: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("consignee")
    var consignee: String?,
    @SerializedName("consignee_mobile")
    var consigneeMobile: String?,
    @SerializedName("user_id")
    var user_id: Int?
)
