/*
 * Holds a paged notice query, where is_read defaults to null and orderCreateTime defaults to the
 * string "desc" unless the caller passes another.
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserNoticeRequest(
        @SerializedName("page")
        val page: Int,
        @SerializedName("rows")
        val rows: Int,
        @SerializedName("is_read")
        val is_read: Int? = null,
        @SerializedName("orderCreateTime")
        val orderCreateTime: String = "desc"

)
