/*
 * Carries a paged query in which user_id and status are optional and null unless set, while
 * orderCreateTime defaults to "desc".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserCerTwoMessageRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user_id")
    val user_id: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc",
)
