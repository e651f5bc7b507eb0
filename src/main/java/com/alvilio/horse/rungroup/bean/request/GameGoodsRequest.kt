/*
 * Gson request body for a paged goods query, optionally narrowed to one game_id.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Callers must give only page and rows; game_id defaults to null and orderCreateTime to "desc".
 */
data class GameGoodsRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("game_id")
    val game_id: Int? = null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
