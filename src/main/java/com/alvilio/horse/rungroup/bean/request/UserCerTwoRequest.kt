/*
 * Carries a paged query keyed by a required target_user_id; orderCreateTime defaults to "desc"
 * unless the caller passes another value.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserCerTwoRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("target_user_id")
    val target_user_id: Int,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc",
)
