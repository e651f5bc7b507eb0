/*
 * Carries a paged query for one required user_id, with orderCreateTime defaulting to "desc" when
 * the caller gives none.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserCerRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc",
)
