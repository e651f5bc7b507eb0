/*
 * Gson request body for a paged game list with optional type, status and check_status filters.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Only page and rows are required; every filter defaults to null and orderCreateTime to "desc".
 */
data class GameListRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("check_status")
    val check_status: String? = null,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
