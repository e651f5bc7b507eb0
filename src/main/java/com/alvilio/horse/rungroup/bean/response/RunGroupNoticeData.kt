/*
 * Describes one notice record that Gson decodes from JSON, binding each property to its snake_case
 * key. Every property is nullable and defaults to null, so a key missing from the payload leaves
 * that property null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Each time arrives twice: once as an Int under a *_time key and once as a String under the
 * matching *_time_text key.
 */
data class RunGroupNoticeData(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("create_time")
    var createTime: Int? = null,
    @SerializedName("create_time_text")
    var createTimeText: String? = null,
    @SerializedName("delete_time")
    var deleteTime: Int? = null,
    @SerializedName("delete_time_text")
    var deleteTimeText: String? = null,
    @SerializedName("group_id")
    var groupId: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("judge_id")
    var judgeId: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("status_text")
    var statusText: String? = null,
    @SerializedName("update_time")
    var updateTime: Int? = null,
    @SerializedName("update_time_text")
    var updateTimeText: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
)
