/*
 * Holds a paged tips query shaped like the notice query plus an optional user_id, where user_id
 * and is_read default to null and orderCreateTime to "desc".
 */
package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

data class UserTipsRequest(
        @SerializedName("page")
        val page: Int,
        @SerializedName("rows")
        val rows: Int,
        @SerializedName("user_id")
        val user_id: Int? = null,
        @SerializedName("is_read")
        val is_read: Int? = null,
        @SerializedName("orderCreateTime")
        val orderCreateTime: String = "desc"

)
