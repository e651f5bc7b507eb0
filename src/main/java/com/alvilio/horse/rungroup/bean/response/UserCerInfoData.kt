/*
 * Maps one JSON record to Kotlin through Gson, binding each snake_case key via @SerializedName and
 * nesting Admin and User objects.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys stay null; adminId and deleteTime are Any?, so Gson
 * keeps whatever JSON type arrives, numbers as Double.
 */
data class UserCerInfoData(
    @SerializedName("admin")
    var admin: Admin?,
    @SerializedName("admin_id")
    var adminId: Any?,
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Any?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("images")
    var images: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user")
    var user: User?,
    @SerializedName("user_id")
    var userId: Int?
)
