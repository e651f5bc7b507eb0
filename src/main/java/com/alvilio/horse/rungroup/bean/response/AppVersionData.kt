/*
 * Gson maps snake_case JSON keys onto these nullable fields, one object for each entry in
 * AppVersionResponse's data list.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Times arrive twice, as Int values and as separate _text strings, except deletion, which has only
 * its text form.
 */
data class AppVersionData(
    @SerializedName("build_num") var buildNum: Int?,
    @SerializedName("create_time") var createTime: Int?,
    @SerializedName("create_time_text") var createTimeText: String?,
    @SerializedName("delete_time_text") var deleteTimeText: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("link") var link: String?,
    @SerializedName("log") var log: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("status_text") var statusText: String?,
    @SerializedName("update_time") var updateTime: Int?,
    @SerializedName("update_time_text") var updateTimeText: String?,
    @SerializedName("version") var version: String?
)
