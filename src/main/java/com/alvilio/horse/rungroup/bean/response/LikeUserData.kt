/*
 * Maps one like record from JSON, linking the user_id and like_user_id accounts, with each
 * timestamp given both as a number and as text.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

data class LikeUserData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("like_user_id")
    var likeUserId: Int?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user")
    var user: User?,
    @SerializedName("user1")
    var user1: User?,
    @SerializedName("user_id")
    var userId: Int?
)
