/*
 * Carries a paged query whose user_id must be passed, though it may be null; game_type, status and
 * is_better take any value or default to null, and orderCreateTime defaults to "desc".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserGradeRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user_id")
    val user_id: Int?,
    @SerializedName("game_type")
    val game_type: Any? = null,
    @SerializedName("status")
    val status: Any? = null,
    @SerializedName("is_better")
    val is_better: Any? = null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc",
)
