/*
 * Holds the full detail of one system notice as Gson decodes it, adding title, content and status
 * fields, with each @SerializedName tying a snake_case JSON key to its camelCase property.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor that Gson
 * uses. Keys absent from the JSON therefore keep these empty or zero values, while an explicit
 * JSON null still overwrites them.
 */
data class SystemNoticeDetailData(
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("create_time")
    var createTime: Int? = 0,
    @SerializedName("create_time_text")
    var createTimeText: String? = "",
    @SerializedName("delete_time")
    var deleteTime: Int? = 0,
    @SerializedName("delete_time_text")
    var deleteTimeText: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("status_text")
    var statusText: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("update_time")
    var updateTime: Int? = 0,
    @SerializedName("update_time_text")
    var updateTimeText: String? = ""
)
