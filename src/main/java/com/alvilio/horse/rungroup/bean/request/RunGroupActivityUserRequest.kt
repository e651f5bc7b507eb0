package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

// 活动参加人列表
data class RunGroupActivityUserRequest(
    @SerializedName("activity_id")
    var activityId: Int?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("user_id")
    var userId: Int? = null
)
