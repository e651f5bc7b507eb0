/*
 * Describes one record as Gson decodes it from JSON. Each @SerializedName maps a snake_case key to
 * a camelCase property, and since every field is a nullable var, a key missing from the payload
 * stays null instead of failing.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Because property is Any?, Gson builds whatever JSON shape arrives there: an object becomes a
 * map, an array a list, and a number a Double.
 */
data class RunGroupUserPropertyData(

    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("judge_id")
    var judgeId: Int?,
    @SerializedName("property")
    var property: Any?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("type_text")
    var typeText: String?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user_id")
    var userId: Int?
)
