/*
 * Holds one PK game record read from JSON by Gson, with each snake_case key bound to a camelCase
 * property through its @SerializedName annotation.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key that is absent or null in the JSON leaves null rather
 * than failing. The Any? fields take whatever JSON type arrives; for them Gson builds a map, list,
 * Double or String. Coded fields such as status or pkType come with a matching readable *_text
 * string. As a data class, equality and copy() cover all of these properties.
 */
data class PKGameData(
    @SerializedName("content")
    var content: Any?,
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Any?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("end_time")
    var endTime: Any?,
    @SerializedName("end_time_text")
    var endTimeText: String?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("group_num")
    var groupNum: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("mileage")
    var mileage: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("pk_subject")
    var pkSubject: String?,
    @SerializedName("pk_subject_text")
    var pkSubjectText: String?,
    @SerializedName("pk_type")
    var pkType: String?,
    @SerializedName("pk_type_text")
    var pkTypeText: String?,
    @SerializedName("register_num")
    var registerNum: Int?,
    @SerializedName("start_time")
    var startTime: Any?,
    @SerializedName("start_time_text")
    var startTimeText: String?,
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
