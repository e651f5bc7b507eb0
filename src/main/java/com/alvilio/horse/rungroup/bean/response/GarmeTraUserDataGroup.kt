/*
 * Holds one group record that Gson builds from JSON, with each property bound to its snake_case
 * key through @SerializedName. Coded fields such as create_time or status come next to a matching
 * *_text string, and both are stored as sent.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with no default, so any key missing from the JSON leaves that
 * property null and callers must check it.
 */
data class GarmeTraUserDataGroup(
    @SerializedName("city")
    var city: String?,
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("group_no")
    var groupNo: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("is_top")
    var isTop: Int?,
    @SerializedName("is_top_text")
    var isTopText: String?,
    @SerializedName("join_in_type")
    var joinInType: String?,
    @SerializedName("join_in_type_text")
    var joinInTypeText: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("setup")
    var setup: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user_id")
    var userId: Int?
)
