/*
 * Paged query for an address list, with its JSON keys fixed by Gson annotations.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Only page and rows are required; is_default and user_id default to null and orderCreateTime to
 * desc, so callers can leave out all three.
 */
data class AddressListRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("is_default")
    val is_default: Int? =null,
    @SerializedName("user_id")
    val user_id: Int? =null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
