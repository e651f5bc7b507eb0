/*
 * Paged listing query where is_top defaults to null and orderCreateTime defaults to desc.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The property is_top keeps the snake_case spelling of its serialized key.
 */
data class RecommendedRunGroupRequest(
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("is_top")
    var is_top: Int?=null,
    @SerializedName("orderCreateTime")
    val orderCreateTime:String="desc"
)
