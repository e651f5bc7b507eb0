/*
 * Gson response model for one record of a group: each field is read from the JSON key in its
 * SerializedName annotation, and the nested group and pk objects map to their own types. Every
 * field is nullable, so missing keys stay null.
 */
package com.alvilio.horse.rungroup.bean.response

import com.google.gson.annotations.SerializedName

/**
 * deleteTime is Any?, so Gson fills it with whatever JSON type arrives. mAveragePace has no
 * annotation and, under Gson's default naming, is read only from a key spelled exactly
 * mAveragePace.
 */
data class GarmeTraGroupData(
    @SerializedName("create_time")
    var createTime: Int?,
    @SerializedName("create_time_text")
    var createTimeText: String?,
    @SerializedName("delete_time")
    var deleteTime: Any?,
    @SerializedName("delete_time_text")
    var deleteTimeText: String?,
    @SerializedName("group")
    var group: GarmeTraGroupDataGroup?,
    @SerializedName("group_id")
    var groupId: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("mileage")
    var mileage: String?,
    @SerializedName("pk_id")
    var pkId: Int?,
    @SerializedName("speed")
    var speed: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("status_text")
    var statusText: String?,
    @SerializedName("total_second")
    var totalSecond: Int?,
    @SerializedName("update_time")
    var updateTime: Int?,
    @SerializedName("pk")
    var pk: GarmeTraData?,
    @SerializedName("update_time_text")
    var updateTimeText: String?,
    @SerializedName("user_id")
    var userId: Int?,

    var mAveragePace: Double?
)
