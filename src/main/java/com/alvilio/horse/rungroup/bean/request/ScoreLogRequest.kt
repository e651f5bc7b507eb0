/*
 * Paging request body for Gson, in which page and rows must be given and the ordering defaults to
 * "desc".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class ScoreLogRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user_id")
    val user_id: Int? = null,

    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
