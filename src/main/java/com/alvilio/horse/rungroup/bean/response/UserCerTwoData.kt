/*
 * Holds one JSON record mapped by Gson through SerializedName keys; every field is a nullable var,
 * so missing or null keys parse without error.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The Any? fields accept any JSON shape; a number there becomes a Double under Gson's default
 * mapping.
 */
data class UserCerTwoData(
    @SerializedName("create_time") var createTime: Long?,
    @SerializedName("create_time_text") var createTimeText: String?,
    @SerializedName("delete_time") var deleteTime: Any?,
    @SerializedName("delete_time_text") var deleteTimeText: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("status") var status: String?,
    @SerializedName("status_text") var statusText: String?,
    @SerializedName("target_user_id") var targetUserId: Any?,
    @SerializedName("update_time") var updateTime: Long?,
    @SerializedName("update_time_text") var updateTimeText: String?,
    @SerializedName("user") var user: User?,
    @SerializedName("user1") var user1: User?,
    @SerializedName("user_id") var userId: Any?
)
