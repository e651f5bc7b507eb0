/*
 * Holds one image record that Gson fills from the JSON keys named in each SerializedName
 * annotation, plus one flag kept on the device.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so a missing key stays null. isChecked has no
 * annotation, so Gson reads it only from a key named isChecked; otherwise it stays null until code
 * sets it.
 */
data class RunGroupImagesData(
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
    @SerializedName("image")
    var image: String? = null,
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
    var isChecked: Boolean? = null,
)
