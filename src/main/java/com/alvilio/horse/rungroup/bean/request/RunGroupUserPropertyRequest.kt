package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

// 群资产列表
data class RunGroupUserPropertyRequest(
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("user_id")
    var user_id: Int? = null,
    @SerializedName("group_id")
    var groupId: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("orderCreateTime") // 创建时间
    val orderCreateTime: String = "desc"
)
