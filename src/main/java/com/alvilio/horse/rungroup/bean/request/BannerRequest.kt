/*
 * Paged banner query whose JSON keys come from the Gson annotations.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * page, rows, type and status must be given; orderCreateTime is the only field with a default,
 * desc.
 */
data class BannerRequest(
    @SerializedName("page")
    val page: Int,
    @SerializedName("rows")
    val rows: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("orderCreateTime")
    val orderCreateTime: String = "desc"
)
