/*
 * Wraps one page of game-goods records read by Gson, along with the paging numbers the server
 * sends.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class GameGoodsResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<GameGoodsData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
