/*
 * Reads the same keys as UserCerTwoData, but as non-null vals with Int times, for each item of
 * UserCerTwoMessageResponse's list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection without checking Kotlin nullability, so a key missing from
 * the JSON leaves its field null or zero.
 */
data class UserCerTwoMessageData(
    @SerializedName("create_time") val createTime: Int,
    @SerializedName("create_time_text") val createTimeText: String,
    @SerializedName("delete_time") val deleteTime: Int,
    @SerializedName("delete_time_text") val deleteTimeText: String,
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("status_text") val statusText: String,
    @SerializedName("target_user_id") val targetUserId: Int,
    @SerializedName("update_time") val updateTime: Int,
    @SerializedName("update_time_text") val updateTimeText: String,
    @SerializedName("user") val user: User,
    @SerializedName("user1") val user1: User,
    @SerializedName("user_id") val userId: Int
)
