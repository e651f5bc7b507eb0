package com.alvilio.horse.rungroup.bean.request

import com.google.gson.annotations.SerializedName

// 合照列表
data class RunGroupImagesRequest(
    @SerializedName("page")
    var page: Int?,
    @SerializedName("rows")
    var rows: Int?,
    @SerializedName("group_id")
    var group_id: Int? = null,
    var status: String? = null,
    @SerializedName("orderCreateTime")
    var orderCreateTime: String? = "desc"
)
