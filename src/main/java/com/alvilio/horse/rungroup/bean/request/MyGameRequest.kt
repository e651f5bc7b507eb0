/*
 * Paged query body; Gson writes the status and type filters under dotted keys.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * orderCreateTime defaults to desc, while page and rows may be null.
 */
data class MyGameRequest(
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("game_user.status")
    var orderStatus: String,
    @SerializedName("game.type")
    var gameType: String,
    @SerializedName("orderCreateTime")
    val orderCreateTime:String="desc"
)
