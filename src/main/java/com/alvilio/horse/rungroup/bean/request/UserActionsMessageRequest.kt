/*
 * Carries a paged query whose JSON keys come from the SerializedName annotations; to_user and
 * status stay null unless set, and orderCreateTime defaults to "desc".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserActionsMessageRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("to_user")
    val to_user: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc",
)
