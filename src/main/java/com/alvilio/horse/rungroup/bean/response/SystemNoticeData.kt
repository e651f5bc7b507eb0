/*
 * Holds one entry of a user's system notices as Gson decodes it from JSON. Each @SerializedName
 * maps a snake_case key onto a camelCase property, and the notice itself is nested as a
 * NoticeContent object.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except notice is a nullable type, so a key missing from the response is left null.
 */
data class SystemNoticeData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Int?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("is_read")
    var isRead: Int?,
    @SerializedName("is_read_text")
    var isReadText: String?,
    @SerializedName("notice_id")
    var noticeId: Int?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("notice")
    var notice: NoticeContent,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user_id")
    var userId: Int?
)
