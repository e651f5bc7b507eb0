/*
 * Wraps one page of GameData records read by Gson, using the same paging keys as
 * GameGoodsResponse.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class GameResponse(
    @SerializedName("current_page") var currentPage: Int?,
    @SerializedName("data") var data: List<GameData>?,
    @SerializedName("last_page") var lastPage: Int?,
    @SerializedName("per_page") var perPage: Int?,
    @SerializedName("total") var total: Int?
)
