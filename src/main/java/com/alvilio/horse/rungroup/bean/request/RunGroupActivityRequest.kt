package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

// 活动列表
data class RunGroupActivityRequest(
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("group_id")
    var group_id: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("user_id")
    var user_id:Int?=null,
    @SerializedName("orderCreateTime")
    var orderCreateTime: String? = "desc"
)
