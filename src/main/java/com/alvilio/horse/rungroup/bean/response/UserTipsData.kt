package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A tip message to a user.
 */
data class UserTipsData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("is_read")
    var isRead: Int? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null
)
